// Stand-in for MITI.util.AbstractLog of another company's metadata bridge library (not served by any registry): the
// base of a log a bridge run writes its messages and exceptions to; a subclass keeps them.
package MITI.util;

public abstract class AbstractLog {

	/** A log of its own (the only callers give no parent log). */
	protected AbstractLog(AbstractLog parent) {
	}

	public abstract void addMessage(Message message);

	public abstract void addException(Throwable t, Message message);

	/** The line a message (and the exception that came with it, if any) is logged as. */
	protected String decodeMessage(Throwable t, Message message) {
		String text = message == null ? "" : String.valueOf(message.getText()); //$NON-NLS-1$
		if (t != null) {
			String cause = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.getClass().getName();
			text = text.length() == 0 ? cause : text + ": " + cause; //$NON-NLS-1$
		}
		return text;
	}
}
