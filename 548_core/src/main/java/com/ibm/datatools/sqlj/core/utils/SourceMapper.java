package com.ibm.datatools.sqlj.core.utils;

import java.io.FileInputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * This class lets you create a stream that identifies
 * the source to target line mappings for a translation from
 * a SQLJ source file to a target Java source.
 * <p>
 * The from and to boundaries on each range are identified
 * by the line and column of the start and end position.
 * <p>
 * The target program carries marker comments of the form:
 * <p>
 * <code>
 * /&#42;@lineinfo:generated-code&#42;/
 * </code>
 * <p>
 * which starts a generated section,
 * <p>
 * <code>
 * /&#42;@lineinfo:user-code&#42;/
 * </code>
 * <p>
 * which returns to code taken from the SQLJ program, and
 * <p>
 * <code>
 * /&#42;@lineinfo:line^column&#42;/
 * </code>
 * <p>
 * which gives the corresponding line and column in the SQLJ program.
 */
public class SourceMapper extends FilterWriter
{

    /**
     * The input stream
     */
    private Reader m_isr = null;

    /**
     * The output stream (if we are one)
     */
    private StringWriter m_sw = null;

    /**
     * Src index
     */
    static private final int SRC = 0;

    /**
     * Tgt index
     */
    static private final int TGT = 1;

    /**
     * Count of entries
     */
    private int size = 0;

    private int MAX_SIZE = 20;

    /**
     * From line
     */
    private int[][] sline = new int[2][MAX_SIZE];

    /**
     * From column
     */
    private int[][] scol  = new int[2][MAX_SIZE];

    /**
     * To line
     */
    private int[][] eline  = new int[2][MAX_SIZE];

    /**
     * To column
     */
    private int[][] ecol  = new int[2][MAX_SIZE];

    private boolean ready = false;

    /**
     * Create a new SourceMapper reading from a file
     *
     * @param path The name of the file to read from
     */
    public SourceMapper(String path)
    {
        super(new StringWriter());
        size = 0;
        try
        {
            m_sw = null;
            FileInputStream fis = new FileInputStream(path);
            m_isr = new InputStreamReader(fis);
            readAll();
            m_isr.close();
            fis.close();
            ready = true;
        }
        // just in case, allow construction to succeed
        catch(java.io.IOException e) {}
    }

    /**
     * Create a new SourceMapper reading from a Reader
     *
     * @param isr The reader to read from
     */
    public SourceMapper(Reader isr)
    {
        super(new StringWriter());
        try
        {
            m_sw = null;
            m_isr = isr;
            readAll();
            m_isr.close();
            ready = true;
        }
        // just in case, allow construction to succeed
        catch(java.io.IOException e) {}
    }

    /**
     * Size of map
     */
    public int size()
    {
          if(!ready) throw new IllegalArgumentException("SourceMapper: request for mapping with map construction pending");
        return size;
    }

    /**
     * Create a new SourceMapper writing to a Writer
     * @param oti The Writer to write to
     */
    public SourceMapper(Writer oti)
    {
        super(oti);
        m_isr = null;
        m_sw  = new StringWriter();
    }

    /**
     * Allocate more space for the mapping arrays
     */
    private void allocate()
    {
        int new_size = MAX_SIZE * 2;
        int[][] tmp_sl = new int[2][new_size];
        int[][] tmp_sc = new int[2][new_size];
        int[][] tmp_el = new int[2][new_size];
        int[][] tmp_ec = new int[2][new_size];
        for(int i = 0; i < 2; i++)
        {
            for(int j = 0; j < MAX_SIZE; j++)
            {
                tmp_sl[i][j] = sline[i][j];
                tmp_sc[i][j] = scol[i][j];
                tmp_el[i][j] = eline[i][j];
                tmp_ec[i][j] = ecol[i][j];
            }
        }
        sline = tmp_sl;
        scol = tmp_sc;
        eline = tmp_el;
        ecol = tmp_ec;
        MAX_SIZE = new_size;
    }

    /**
     * The main parser for the target program,
     * forms all the mappings.
     * <p>
     * Each generated-code marker opens a mapping entry. A lineinfo
     * marker right after it gives the source start of the entry.
     * The entry ends at the next user-code marker; the token after
     * that marker gives the source end, and the position reached
     * gives the target end. Reading stops at end of input.
     */
    private void readAll()
    {
        try
        {
            int result          = OTHER;
            int first_srcline   = 1;
            int first_srccol    = 1;
            int first_tgtline   = 1;
            int first_tgtcol    = 1;
            while(true)
            {
            	if(result == GENERATED_CODE)
                {
	        		if(readToken() == LINEINFO)
	                {
	        			first_srcline = info_line;
	        			first_srccol  = info_column;
	        			first_tgtline = endTokenLine;
	        			first_tgtcol  = endTokenColumn;
	                }

	            	while(result != USER_CODE) result = readToken();

	            	readToken();

	    			if(size == MAX_SIZE) allocate();
	    			sline[TGT][size] = first_tgtline;
	    			scol[TGT][size] = first_tgtcol;
	    			eline[TGT][size] = line_count;
	    			ecol[TGT][size] = col_count;
	    			sline[SRC][size] = first_srcline;
	    			scol[SRC][size] = first_srccol;
	    			eline[SRC][size] = info_line;
	    			ecol[SRC][size] = info_column-1;
	    			size++;
                }
            	else
                {
            		result = readToken();
                }
            }
        }
        catch(IOException e) {}
    }

    /**
     * CR was just seen flag
     */
    private boolean CR_SEEN = false;
    /**
     * Current line being read
     */
    private int line_count = 1;
    /**
     * Current column being read
     */
    private int col_count = 0;

    /**
     * Read a new character. Updates
     * column and line positions correctly
     *
     * @return The character read
     */
    private char nextChar() throws IOException
    {
        int ci = m_isr.read();
        if(ci < 0) throw new IOException("EOF");
        char ch = (char)ci;
        col_count++;
        if(ch == '\r')
        {
            CR_SEEN = true;
            line_count++;
            col_count = 0;
        }
        else if(ch == '\n')
        {
            if(!CR_SEEN) line_count++;
            else CR_SEEN = false;
            col_count = 0;
        }
        else
            CR_SEEN = false;
        return ch;
    }

    /**Any other token*/
    private static final int OTHER = 1;
    /**Start of user code marker*/
    private static final int USER_CODE = 2;
    /**Start of generated code marker*/
    private static final int GENERATED_CODE = 3;
    /**Line info with line numbers from the SQLJ source*/
    private static final int LINEINFO = 4;

    private int endTokenColumn = 0;
    private int endTokenLine = 0;

    /**
     * Read one logical token from the input
     *
     * @return Type of mapping token
     */
    private int readToken() throws IOException
    {
        char ch = nextChar();
        if(ch == '"') {readEnclosing('"'); return setOtherTokenEnd();}
        if(ch == '\''){readEnclosing('\'');return setOtherTokenEnd();}
        if(ch == '/')
        {
            ch = nextChar();
            if(ch == '/')
            {
                ch = nextChar();
                while(ch != '\n' && ch != '\r') ch = nextChar();
                return setOtherTokenEnd();
            }
            if(ch == '*')
            {
                ch = nextChar();
                if(ch == '@' && readAtLineinfo(ch))
                {
                    ch = nextChar();
                    if('0'<=ch && ch<='9')                    {
                        if(readLineInfo(ch)){
                            return LINEINFO;
                        }
                    }
                    else if(ch == 'u')
                    {
                        if(readUserCode(ch)) {
                            return USER_CODE;
                        }
                    }
                    else if(ch == 'g')
                    {
                        if(readGeneratedCode(ch)) {
                            return GENERATED_CODE;
                        }
                    }
                    else readComment(ch);
                }
                else if(ch != '@') readComment(ch);
                return setOtherTokenEnd();
            }
        }
        else if(ch == '\\')
        {
            ch = nextChar();
            if(ch == 'u')
                readUnicode();
            return setOtherTokenEnd();
        }
        return setOtherTokenEnd();
    }

    private int setOtherTokenEnd() {
        endTokenLine = line_count;
        endTokenColumn = col_count;
        return OTHER;
    }

    /**
     * Line and column from the last lineinfo marker
     */
    private int info_line = 0;
    private int info_column = 0;
    private boolean readLineInfo(char ch) throws IOException
    {
        info_line = 0;
        info_column = 0;
        while('0'<=ch && ch<='9'){info_line *= 10; info_line += ch - '0'; ch = nextChar();}
        if(ch != '^'){readComment(ch); return false;}
        ch = nextChar();
        if(!('0'<=ch && '9'>=ch)){readComment(ch); return false;}
        while('0'<=ch && ch<='9'){info_column *= 10; info_column += ch - '0'; ch = nextChar();}
        return readEndComment(ch);
    }

    static String USER_CODE_TAG = "user-code";
    private boolean readUserCode(char ch) throws IOException
    {
        for(int i = 0; i < USER_CODE_TAG.length(); i++)
        {
            if(USER_CODE_TAG.charAt(i) != ch) {readComment(ch); return false;}
            ch = nextChar();
        }
        return readEndComment(ch);
    }

    static String GENERATED_CODE_TAG = "generated-code";
    private boolean readGeneratedCode(char ch) throws IOException
    {
        for(int i = 0; i < GENERATED_CODE_TAG.length(); i++)
        {
            if(GENERATED_CODE_TAG.charAt(i) != ch) {readComment(ch); return false;}
            ch = nextChar();
        }
        return readEndComment(ch);
    }

    /**
     * Something like /&#42;@lineinfo:
     */
    private static String AT_LINEINFO_TAG = "@lineinfo:";
    private boolean readAtLineinfo(char ch) throws IOException
    {
        for(int i = 0; i < AT_LINEINFO_TAG.length(); i++)
        {
            if(AT_LINEINFO_TAG.charAt(i) != ch){readComment(ch); return false;}
            if(i < AT_LINEINFO_TAG.length()-1)ch = nextChar();
        }
        return true;
    }

    /**
     * Read a string or character literal
     *
     * @param ch The terminator char
     */
    private void readEnclosing(int ch) throws IOException
    {
        boolean SEEN_BACKSLASH = false;
        char c = nextChar();
        while(true)
        {
            if(SEEN_BACKSLASH && c == 'u')
            {
                readUnicode();
                SEEN_BACKSLASH = false;
            }
            else if(SEEN_BACKSLASH)
            {
                SEEN_BACKSLASH = false;
            }
            else if(c == '\\')
            {
                SEEN_BACKSLASH = true;
            }
            else if(c == ch)
            {
                return;
            }
            c = nextChar();
        }
    }

    /**
     * Read past unicode escape sequence
     */
    private void readUnicode() throws IOException
    {
        nextChar();
        nextChar();
        nextChar();
        nextChar();
    }

    /**
     * Read past a comment
     *
     * XXX Is intolerant of comment inside comments
     *
     * @param ch The last character already read inside the comment
     */
    private void readComment(char ch) throws IOException
    {
        boolean SEEN_STAR = (ch == '*');
        ch = nextChar();
        while(!SEEN_STAR || ch != '/')
        {
            if(ch == '*') SEEN_STAR = true;
            else SEEN_STAR = false;
            ch = nextChar();
        }
    }

    /**
     * Read past the remaining &#42;/ of the comment
     *
     * @param ch The last stop character
     *
     * @return true if this was an end-comment
     */
    private boolean readEndComment(char ch) throws IOException
    {
        if(ch == '*')
        {
            ch = nextChar();
            if(ch == '/') return true;
        }
        readComment(ch);
        return false;
    }

    /**
     * Write characters to this guy
     *
     * @param ch The character array
     * @param off The offset to begin at
     * @param len The length
     */
    public void write(char[] ch, int off, int len) throws IOException
    {
        if(ready) throw new IOException("write not permitted on this SourceMapper");
        m_sw.write(ch, off, len);
        super.write(ch, off, len);
    }

    /**
     * Write a character to this guy
     *
     * @param ch The character
     */
    public void write(int ch) throws IOException
    {
        if(ready) throw new IOException("write not permitted on this SourceMapper");
        m_sw.write(ch);
        super.write(ch);
    }

    /**
     * Write a buffer of characters to this guy
     *
     * @param str The string
     * @param off The offset to begin at
     * @param len The length
     */
    public void write(String str, int off, int len) throws IOException
    {
        if(ready) throw new IOException("write not permitted on this SourceMapper");
        m_sw.write(str, off, len);
        super.write(str, off, len);
    }

    /**
     * Flush may not be called once the mappings are built
     */
    public void flush() throws IOException
    {
        if(ready) throw new IOException("flush not permitted on this SourceMapper");
        m_sw.flush();
        super.flush();
    }

    /**
     * Close causes the mappings to be created from the
     * contents of the buffer.
     */
    public void close() throws IOException
    {
        if(ready) throw new IOException("close not permitted on this SourceMapper");
        m_sw.close();
        m_isr = new StringReader(m_sw.toString());
        readAll();
        m_isr.close();
        ready = true;
        m_sw = null;
        m_isr = null;
    }

    /**
     * Saved values from the last retrieve call
     */
    private Integer m_sline = null;
    private Integer m_scol = null;
    private Integer m_eline = null;
    private Integer m_ecol = null;

    /**
     * Temporary vars
     */
    private int line_start;
    private int col_start;
    private int line_end;
    private int col_end;

    /**
     * Start line of the retrieved segment
     *
     * @return The source start (or target start)
     *
     * @exception IllegalArgumentException If no mapping has been retrieved
     */
    public int startLine()
    {
        if(m_sline != null)return m_sline.intValue();
        throw new IllegalArgumentException("startLine(): no line/col info available");
    }

    /**
     * Start column of the retrieved segment
     *
     * @return The source start (or target start)
     *
     * @exception IllegalArgumentException If no mapping has been retrieved
     */
    public int startCol()
    {
        if(m_scol != null)return m_scol.intValue();
        throw new IllegalArgumentException("startCol(): no line/col info available");
    }

    /**
     * End line of the retrieved segment
     *
     * @return The source end (or target end)
     *
     * @exception IllegalArgumentException If no mapping has been retrieved
     */
    public int endLine()
    {
        if(m_eline != null)return m_eline.intValue();
        throw new IllegalArgumentException("endLine(): no line/col info available");
    }

    /**
     * End column of the retrieved segment
     *
     * @return The source end (or target end)
     *
     * @exception IllegalArgumentException If no mapping has been retrieved
     */
    public int endCol()
    {
        if(m_ecol != null)return m_ecol.intValue();
        throw new IllegalArgumentException("endCol(): no line/col info available");
    }

    /**
     * Set the line+col range in the target file assuming a
     * certain position in the source file
     *
     * @param sfline  The line in the source file
     * @param sfcol   The col in the source file
     */
    public void srcLineToTgt(int sfline, int sfcol)
    {
        lineRange(SRC, sfline, sfcol, sfline, sfcol, TGT);
    }

    public void srcLineToTgt(int sfline, int sfcol, int stline, int stcol)
    {
        lineRange(SRC, sfline, sfcol, stline, stcol, TGT);
    }

    /**
     * Set the line+col range in the source file assuming a
     * certain position in the target file
     *
     * @param sfline  The line in the target file
     * @param sfcol   The col in the target file
     */
    public void tgtLineToSrc(int sfline, int sfcol)
    {
        lineRange(TGT, sfline, sfcol, sfline, sfcol, SRC);
    }

    public void tgtLineToSrc(int sfline, int sfcol, int stline, int stcol)
    {
        lineRange(TGT, sfline, sfcol, stline, stcol, SRC);
    }

    /**
     * Guts of line lookup
     */
    private void lineRange(int in, int sfline, int sfcol, int stline, int stcol, int out)
    {
          if(!ready) throw new IllegalArgumentException("SourceMapper: request for mapping with map construction pending");
        if(stline < sfline || (sfline == stline && stcol < sfcol)) throw new IllegalArgumentException("end line/col < start line/col");

        lookupLineCol(in, sfline, sfcol, out);
        if(sfline == stline && sfcol == stcol)
        {
            m_sline = new Integer(line_start);
            m_scol  = new Integer(col_start);
            m_eline = new Integer(line_end);
            m_ecol  = new Integer(col_end);
            return;
        }
        int sline1 = line_start;
        int scol1 = col_start;
        int eline1 = line_end;
        int ecol1 = col_end;
        lookupLineCol(in, stline, stcol, out);
        m_sline = new Integer(sline1);
        m_scol  = new Integer(scol1);
        if(eline1 < line_end || (eline1 == line_end && ecol1 <= col_end))
        {
            m_eline = new Integer(line_end);
            m_ecol  = new Integer(col_end);
        }
        else
        {
            m_eline = new Integer(eline1);
            m_ecol  = new Integer(ecol1);
        }

    }

    /**
     * Lookup a line/col position and set all of the right vars
     *
     * @param in   The index of the side the position is given in
     * @param line The line
     * @param col  The col
     * @param out  The index of the side to map to
     */
    private void lookupLineCol(int in, int line, int col, int out)
    {
        if(size == 0 || line < sline[in][0] || line == sline[in][0] && col < scol[in][0])
        {
            line_start = line;
            line_end = line_start;
            col_start = col;
            col_end = col_start;
        }
        else if(line > eline[in][size-1])
        {
            line_start = line - eline[in][size-1] + eline[out][size-1];
            col_start = col;
            line_end = line_start;
            col_end = col_start;
        }
        else if(line == eline[in][size-1] && col > ecol[in][size-1])
        {
            line_start = eline[out][size-1];
            col_start = col - ecol[in][size-1] + ecol[out][size-1];
            line_end = line_start;
            col_end = col_start;
        }
        else
        {
            int idx = searchLineCol(in, line, col);
            if(idx < 0 || idx >= size)
                throw new IllegalArgumentException("Internal error: line/col not found:"+line+"/"+col);
            if(line < eline[in][idx] || line == eline[in][idx] && col <= ecol[in][idx])
            {
                line_start = sline[out][idx];
                col_start = scol[out][idx];
                line_end = eline[out][idx];
                col_end = ecol[out][idx];
            }
            else if(eline[in][idx] < line)
            {
                line_start = line - eline[in][idx] + eline[out][idx];
                line_end = line_start;
                col_start = col;
                col_end = col_start;
            }
            else
            {
                line_start = eline[out][idx];
                line_end = line_start;
                col_start = col - ecol[in][idx] + ecol[out][idx];
                col_end = col_start;
            }
        }
    }

    /**
     * Binary search the array for the last entry starting
     * at or before the given line/col
     *
     * @param array The index of the side to search
     * @param line The line to search for
     * @param col The col to search for
     *
     * @return The index of the item, size if past the last entry, -1 otherwise
     */
    private int searchLineCol(int array, int line, int col)
    {
        int first = 0;
        int last  = size - 1;
        while(first <= last)
        {
            int index = (first + last) / 2;
            int cline = sline[array][index];
            int ccol = scol[array][index];
            if((cline > line || cline == line && ccol > col) || (index != size - 1 && (line >= sline[array][index+1] && (line != sline[array][index+1] || col >= scol[array][index+1]))))
            {
                if(cline > line || cline == line && ccol > col) last = index - 1;
                else first = index + 1;
            }
            else
            {
                return index;
            }
        }
        if(size > 0 && (eline[array][size-1] < line || eline[array][size-1] == line && ecol[array][size-1] < col)) return size;
        return -1;
    }
}
