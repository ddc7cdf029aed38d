package lanralix.app.com.event;

/**
 * EventBus message with a plain text command, e.g. "finish".
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
