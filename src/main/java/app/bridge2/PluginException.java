/*
 * Unchecked error that carries a code, a message and details; getMessage returns the stored
 * message field, not a message held by RuntimeException.
 */
package app.bridge2;

public final class PluginException extends RuntimeException {
    public final String code;
    public final Object details;
    public final String message;

    public PluginException(String code, String message, String detailsMessage) {
        this.code = code;
        this.message = message;
        this.details = detailsMessage;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
