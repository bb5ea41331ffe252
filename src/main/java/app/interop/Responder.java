package app.interop;

/**
 * What ActionHandler.createHandler hands out.
 */
public interface Responder {
}
