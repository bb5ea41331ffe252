// Stand-in for AndroidX Core's MenuProvider (androidx.core.view).
package viewcompat;

/**
 * Declares no methods, unlike MenuProvider.
 */
public interface ViewCompatListener {
}
