// Stand-in for MITI.util.Message of another company's metadata bridge library (not served by any registry): one
// message of a bridge log, its text.
package MITI.util;

public class Message {

	private final String text;

	public Message(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String toString() {
		return text;
	}
}
