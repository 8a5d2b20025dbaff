package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterator to read csv data from a zip file entry into column values. All values come back as strings; the text "null" comes back as null.
 */
public class TableColumnIterator implements Iterator<Object[]> {

	private static final int StateStart = 0;
	private static final int StateInDoubleQuote = 1;
	private static final int StatePossibleEscapedQuote = 2;
	
	private BufferedReader reader;
	private String lookAhead;
	private String[] columnNames;
	
	public static void main(String[] args) {
		try {
			TableColumnIterator it = new TableColumnIterator(new FileInputStream(args[0]));
			while (it.hasNext()) {
				Object[] cols = it.next();
				for (int i=0; i<cols.length; i++) {
					System.out.println(cols[i]);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public TableColumnIterator(InputStream is) {
		this.reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
		readColumnNames(this.reader);
	}

	@Override
	public boolean hasNext() {
		
		boolean isAnythingLeft = false;
		try {
			
			// have we stored a look ahead line...if so return true
			if (lookAhead != null) return true;
			
			// try to read the next line...  
			// if we got a line return true.
			if ((lookAhead = reader.readLine()) != null) isAnythingLeft = true;
		} catch (Exception e) {
			// IOException or EOF, so let it fall thru which returns false
		}
		return isAnythingLeft;
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	@Override
	public Object[] next() {
		Object[] columns = (Object[]) null;
		
		if (lookAhead == null) {
			try {
				lookAhead = reader.readLine();
			} catch (Exception e) {
				// ignore...
			}
		}
		
		columns = parseInputLine(lookAhead);
		
		// clear the look ahead
		lookAhead = null;
		
		return columns;
	}
	
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
	
	private String[] parseInputLine(String line) {
		final ArrayList<String> columns = new ArrayList<String>();
		int state = StateStart;
		char c;
		int lineIndex = 0;
		
		if (line != null) {
			StringBuffer columnBuffer = new StringBuffer();

			while (true) {
				// get next character and check for EOF condition
				if (lineIndex >= line.length()) {
					columns.add((columnBuffer.toString().equals("null"))?null:columnBuffer.toString());
					break;
				}
				c = line.charAt(lineIndex++);
				// State machine
				// - can go from StateStart, to StateInDoubleQuote, to StatePossibleEscapedQuote
				switch (c) {
				case ',':
					switch (state) {
					case StateStart:
					case StatePossibleEscapedQuote: // possible end of column
						// add previous column
						columns.add((columnBuffer.toString().equals("null"))?null:columnBuffer.toString());
						// reset the buffer
						columnBuffer.delete(0, columnBuffer.length());
						state = StateStart;
						break;
					default:
						columnBuffer.append(c);
					}
					break;
				case '"':
					switch (state) {
					case StateInDoubleQuote: // possible escaping of double quote
						state = StatePossibleEscapedQuote;
						break;
					case StatePossibleEscapedQuote: // end of escape
						state = StateInDoubleQuote;
						columnBuffer.append(c);
						break;
					default:
						state = StateInDoubleQuote;
					}
					break;
				default:
					switch (state) {
					case StateInDoubleQuote:
					case StateStart:
						columnBuffer.append(c);
						break;
					case StatePossibleEscapedQuote:
						state = StateStart;
						break;
					}
					break;
				}
			}
		}
		
		return columns.toArray(new String[columns.size()]);
	}
	
	private void readColumnNames(BufferedReader reader) {
		
		try {
			String columnNameLine = reader.readLine();
			columnNames = columnNameLine.split(",");
			
		} catch (Exception e) {
			// ignore; columnNames will be null
		}

	}

	
}
