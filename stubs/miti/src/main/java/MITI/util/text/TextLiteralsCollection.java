// Stand-in for MITI.util.text.TextLiteralsCollection of another company's metadata bridge library (not served by any
// registry): the base of a class holding text literals as its constants.
package MITI.util.text;

public abstract class TextLiteralsCollection {
}
