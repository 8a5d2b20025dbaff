package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.utils.CDAResources;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.LineStyleListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;

/**
 * This class provides a line style listener to handle the syntax highlighting of text in a
 * StyledText component.
 * The parseExpression method can be called outside of the line style listener in order to have the
 * syntax parse wrap the result in a vector for setting style on a range.
 */
public class ExpressionSyntaxHandler {
  private SyntaxLineStyleListener syntaxListener; // a listener on the text control
  private LinkedHashMap keywords;                 // a list of the keywords to highlight
  private ArrayList expressionColumnList;
  private Color columnColor = null;
  private Color parameterColor = null;
  public static final String DELIMITERS = " ,\t()+-*/=<>";
  public static final String XPATH_DELIMITERS = " ,\t()+*=<>";
  public static final String MAP_FILE_OTHER_TABLE_DELIMITERS = " ,\t+-*/=<>";
  public static final String POUND = "#";

  // keep the style delimiters instance specific so can more easily change if needed (e.g. xpath)
  private String styleDelimiters = DELIMITERS;

  /**
   * Constructor to initialize the member variables.
   */
  public ExpressionSyntaxHandler() {
    this.keywords = new LinkedHashMap();
    this.expressionColumnList = new ArrayList();
  }

  /**
   *
   * @return the line style listener for the text control, created on first use
   */
  public SyntaxLineStyleListener getSyntaxStyleListener() {
    if (syntaxListener == null) {
      syntaxListener = new SyntaxLineStyleListener();
    }
    return syntaxListener;
  }
  public ArrayList getExpressionColumnsList() {
    return expressionColumnList;
  }
  
  /**
   * Add a keyword to the list of style ranges with the specified color.
   * @param keyword   text to be styled.
   * @param colorID   used to get a Color to apply to the matching text.
   */
  public void addKeyword(String keyword, String colorID) {
    keywords.put(keyword, CDAResources.getColor(colorID));
  }
  /**
   * Set the color to be used for any column names in the expression.
   * @param colorID   used to get a Color to apply to the text.
   */
  public void setColumnColor(String colorID) {
    columnColor = CDAResources.getColor(colorID);
  }
  public void setParameterColor(String colorID) {
    parameterColor = CDAResources.getColor(colorID);
  }

  public void useXPathDelimeters() {
    styleDelimiters = XPATH_DELIMITERS;
  }
  public void useOtherTableDelimeters() {
    styleDelimiters = MAP_FILE_OTHER_TABLE_DELIMITERS;
  }
  /**
   * Apply the set of styles used to decorate the keyword tokens found in the text.
   * @param text  the expression text to be decorated
   * @return the set of styles that should be applied to the tokens in the expression
   * Note that a style range can be inserted over another style range to change the attributes.
   */
  public Vector parseExpression(String text) {
    return parseExpression(text, 0);
  }

  /**
   * Helper method to parse the expression obtained from a single line of text in the text editor.
   * @param text        the expression text to be formatted
   * @param lineOffset  the character position within the style range of the start of the text
   * @return a list of the styles to apply to the tokens found in the text.
   */
  private Vector parseExpression(String text, int lineOffset) {
    // Each parse starts a fresh column list, so it holds only the columns of the most recently
    // parsed text, which in the listener is the last line styled.
    this.expressionColumnList = new ArrayList();
    Vector styles = new Vector();
    SyntaxTokenizer st = new SyntaxTokenizer(text, styleDelimiters);
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      // The tokenizer leaves the current position just past the token, so subtracting its length
      // gives the start; for "a + #p#" the token "#p#" ends at 7 and starts at 4.
      int position = st.getCurrentPosition() - token.length();

      // Tokens of length 2 or less are never parameters, so "##" alone is styled only if it is a
      // keyword; "#a#" (length 3) is the shortest parameter.
      if (token.length() > 2 && isParameter(token)) {
        styles.add(new StyleRange(lineOffset + position, token.length(), parameterColor, null));
      } else {
        StyleRange range = getStyledToken(lineOffset, token, position);
        if (range != null) {
          styles.add(range);
        }
      }
    }
    return styles;
  }

  /**
   * If the text contains a parameter as a token at the specified offset, return the start and
   * end offset of the parameter token.
   * @param text    single line of text from the text editor
   * @param offset  position of the mouse hover
   * @return                the start and end offset for the token, may be null if no parameter is
   *                        found at the offset, offsets are the offsets of the # characters
   */
  public Point getLocationOfParameterAt(String text, int offset) {
    Point point = null;

    // This always uses the default delimiters, whatever setting parseExpression uses, so offsets
    // can differ from the highlighted tokens after useXPathDelimeters or useOtherTableDelimeters.
    SyntaxTokenizer st = new SyntaxTokenizer(text, DELIMITERS);
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      int length = token.length();
      int position = st.getCurrentPosition() - length;

      // Is the offset within the token?
      if (position <= offset && offset < position + length) {
        if (length > 2 && isParameter(token)) {
          // Point.x is the offset of the opening "#" and Point.y is one past the closing "#"; for
          // "#ab#" at 3 the result is (3, 7).
          point = new Point(position, position + length);
          break;
        }
      }

    }

    return point;
  }

  /**
   * Helper method to add a style range for a single token.
   * @param lineOffset  the character position within the style range of the start of the line
   * @param token       string token to check for as a something to style
   * @param position    position in text that marks the start of the token
   * @return            the style to be applied to the range for the token, null if the token
   *                    is not a keyword.
   */
  private StyleRange getStyledToken(int lineOffset, String token, int position) {
    StyleRange styleRange = null;

    // A token matches a keyword only by exact, case-sensitive text.
    Color color = (Color) keywords.get(token);
    if (color != null) {
      styleRange = new StyleRange(lineOffset + position, token.length(), color, null);
    }

    // Keep track of the columns in our expression.
    if (columnColor != null && columnColor == color) {
      addColumnName(token);
    }

    return styleRange;
  }

  /**
   * Add a column name to our list.
   * @param columnName
   */
  private void addColumnName(String columnName) {
    expressionColumnList.add(columnName);
  }

  /**
   * Create a list of the strings used as variables in the expression
   *
   * @return array of strings without the leading or trailing character used to cue a variable
   *         (starting and ending with "#")
   */
  public static ArrayList getExpressionVariables(String expression) {
    ArrayList list = new ArrayList();

    SyntaxTokenizer st = new SyntaxTokenizer(expression, " ,\t()+-*/=<>");

    while (st.hasMoreTokens()) {
      String token = st.nextToken();

      if (token.length() > 2 && isParameter(token)) {
        // Strips the surrounding "#" characters, so "#ab#" yields "ab"; duplicates are kept in
        // order of appearance.
        list.add(token.substring(1, token.length() - 1));
      }
    }
    return list;
  }

  /**
   * Does this token represent a parameter?
   * A parameter should be surrounded with two special characters (i.e. "#") and the character
   * cannot appear inside of the variable name itself.
   * @param token
   * @return        true if token represents a parameter, false otherwise
   */
  private static boolean isParameter(String token) {
    // The inner check rejects tokens such as "#a#b#" that hold another "#" between the outer ones.
    if (token.startsWith(POUND) && token.endsWith(POUND)
        && token.substring(1, token.length() - 1).indexOf(POUND) == -1) {
      return true;
    }
    return false;
  }

  /**
   * Releases the colors held by this handler.
   */
  public void disposeResources() {
    columnColor = null;
    parameterColor = null;
  }

  /**
   * This class implements the line style listener class for StyledText (and its subclasses).
   */
  class SyntaxLineStyleListener implements LineStyleListener {
    /**
     * Parse the text for any style ranges that should be applied to the control.
     * (non-Javadoc)
     * @see org.eclipse.swt.custom.LineStyleListener#lineGetStyle(org.eclipse.swt.custom.LineStyleEvent)
     */
    public void lineGetStyle(LineStyleEvent event) {
      String currentLine = event.lineText;    // a read-only copy of the current line
      // Empty lines return without touching event.styles.
      if (currentLine == null || currentLine.length() == 0) {
        return;
      }

      // event.lineOffset shifts each range from line-relative to document-relative offsets, as
      // StyledText expects.
      Vector styles = parseExpression(currentLine, event.lineOffset);
      // Convert the vector into an array
      if (styles.size() > 0) {
        event.styles = new StyleRange[styles.size()];
        styles.copyInto(event.styles);
      } else {
        // A null styles array tells StyledText to draw the line with no extra styling.
        event.styles = null;
      }
    }
  }

  /**
   * Performs the same function as a StringTokenizer, exposing the current position so that the
   * location of each token in the text can be determined.
   */
  public static class SyntaxTokenizer implements java.util.Enumeration {
    private String text;
    private String delimiters;
    private int currentPosition;
    private int newPosition;
    private int maxPosition;
    private int maxDelimiter;

    /**
     * Constructor to initialize members and compute the char key for the last delimiter
     * @param text        text to be parsed
     * @param delimiters  delimiters to search for
     */
    public SyntaxTokenizer(String text, String delimiters) {
      this.text = text;
      this.delimiters = delimiters;
      this.currentPosition = 0;
      this.newPosition = -1;
      // The text must not be null; the constructor reads its length immediately.
      this.maxPosition = text.length();

      // maxDelimiter lets the scan skip the indexOf lookup for any character above the highest
      // delimiter code.
      setMaxDelimiter();
    }

    /**
     * Compute the maximum delimiter key
     */
    private void setMaxDelimiter() {
      if (delimiters == null) {
        maxDelimiter = 0;
        return;
      }

      int max = 0;
      int i = 0;
      for (i = 0; i < delimiters.length(); i++) {
        int ch = delimiters.charAt(i);
        if (max < ch) max = ch;
      }
      maxDelimiter = max;
    }

    /**
     * Skip the delimiters
     * @param startPos
     * @return position after skipping delimiters
     */
    private int skipDelimiters(int startPos) {
      if (delimiters == null) {
        throw new NullPointerException();
      }

      int position = startPos;
      for (position = startPos; position < maxPosition; position++) {
        char ch = text.charAt(position);
        // A character above maxDelimiter cannot be a delimiter, so it ends the run of delimiters
        // at once.
        if (ch > maxDelimiter) break;
        if (delimiters.indexOf(ch) < 0) break;
      }
      return position;
    }

    /**
     *
     * @param startPos
     * @return position of the next delimiter at or after the passed position
     */
    private int scanToken(int startPos) {
      int position = startPos;
      for (position = startPos; position < maxPosition; position++) {
        char ch = text.charAt(position);
        if (ch > maxDelimiter) continue;
        if (delimiters.indexOf(ch) >= 0) break;
      }
      return position; // next delimiter or end of string
    }

    /*
     * (non-Javadoc)
     * @see java.util.Enumeration#hasMoreElements()
     */
    public boolean hasMoreElements() {
      return hasMoreTokens();
    }

    /**
     * @return true if another token remains in the text
     */
    public boolean hasMoreTokens() {
      // The skipped-to position is cached in newPosition so that the following nextToken does not
      // skip again.
      newPosition = skipDelimiters(currentPosition);
      if (newPosition < maxPosition) return true;
      return false;
    }

    /*
     * (non-Javadoc)
     * @see java.util.Enumeration#nextElement()
     */
    public Object nextElement() {
      return nextToken();
    }

    /**
     * @return the next token in the text
     */
    public String nextToken() {
      // newPosition is -1 when nextToken is called without a preceding hasMoreTokens, so the
      // delimiters are skipped here instead.
      if (newPosition >= 0)
        currentPosition = newPosition;
      else
        currentPosition = skipDelimiters(currentPosition);

      // Resetting newPosition to -1 forces the next call to re-skip from the new position, so a
      // stale cache is never reused.
      newPosition = -1;
      if (currentPosition >= maxPosition) {
        throw new NoSuchElementException();
      }

      int start = currentPosition;
      // After this, currentPosition is the index just past the token, which getCurrentPosition
      // exposes to callers.
      currentPosition = scanToken(currentPosition);

      return text.substring(start, currentPosition);
    }

    public int getCurrentPosition() {
      return currentPosition;
    }

  }

}
