/*
 * Declares a factory that builds a Responder from one int argument.
 */
package app.interop;

public interface ActionHandler {
    Responder createHandler(int handlers);
}
