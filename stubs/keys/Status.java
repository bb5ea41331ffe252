// Stand-in for Tink's keyset monitoring annotations (com.google.crypto.tink): only the empty
// default is used.
package keys;

public class Status {
    public static final Status DEFAULT = new Status();
}
