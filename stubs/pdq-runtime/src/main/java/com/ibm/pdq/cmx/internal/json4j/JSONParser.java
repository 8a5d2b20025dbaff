// Part of the stand-in for the data access runtime's JSON classes (com.ibm.pdq.cmx.internal.json4j, the database
// maker's, not to be used): JSON text read into JSONArray, JSONObject, String, Long or Double, Boolean and null, and
// written back.
package com.ibm.pdq.cmx.internal.json4j;

import java.util.Iterator;
import java.util.Map;

class JSONParser {

	private final String text;
	private int pos;

	JSONParser(String text) {
		this.text = text;
	}

	Object parseWhole() {
		Object value = parseValue();
		skipSpace();
		if (pos != text.length())
			throw error("text after the value"); //$NON-NLS-1$
		return value;
	}

	private IllegalArgumentException error(String what) {
		return new IllegalArgumentException("JSON: " + what + " at " + pos); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	private char next() {
		skipSpace();
		if (pos >= text.length())
			throw error("unexpected end"); //$NON-NLS-1$
		return text.charAt(pos);
	}

	private void expect(char c) {
		if (next() != c)
			throw error("'" + c + "' expected"); //$NON-NLS-1$ //$NON-NLS-2$
		pos++;
	}

	private Object parseValue() {
		char c = next();
		if (c == '[') {
			pos++;
			JSONArray array = new JSONArray();
			if (next() == ']') {
				pos++;
				return array;
			}
			while (true) {
				array.add(parseValue());
				if (next() == ',') {
					pos++;
				} else {
					expect(']');
					return array;
				}
			}
		}
		if (c == '{') {
			pos++;
			JSONObject object = new JSONObject();
			if (next() == '}') {
				pos++;
				return object;
			}
			while (true) {
				if (next() != '"')
					throw error("name expected"); //$NON-NLS-1$
				String name = parseString();
				expect(':');
				object.put(name, parseValue());
				if (next() == ',') {
					pos++;
				} else {
					expect('}');
					return object;
				}
			}
		}
		if (c == '"')
			return parseString();
		for (String word : new String[] { "true", "false", "null" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (text.startsWith(word, pos)) {
				pos += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word); //$NON-NLS-1$
			}
		}
		int start = pos;
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) //$NON-NLS-1$
			pos++;
		String number = text.substring(start, pos);
		if (number.isEmpty())
			throw error("value expected"); //$NON-NLS-1$
		if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0)
			return Long.valueOf(number);
		return Double.valueOf(number);
	}

	private String parseString() {
		pos++; // the opening quote
		StringBuilder sb = new StringBuilder();
		while (true) {
			if (pos >= text.length())
				throw error("unterminated string"); //$NON-NLS-1$
			char c = text.charAt(pos++);
			if (c == '"')
				return sb.toString();
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			char e = text.charAt(pos++);
			switch (e) {
			case 'n': sb.append('\n'); break;
			case 't': sb.append('\t'); break;
			case 'r': sb.append('\r'); break;
			case 'b': sb.append('\b'); break;
			case 'f': sb.append('\f'); break;
			case 'u': sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
			default: sb.append(e);
			}
		}
	}

	static void write(Object value, StringBuilder sb) {
		if (value == null) {
			sb.append("null"); //$NON-NLS-1$
		} else if (value instanceof Map) {
			sb.append('{');
			Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<?, ?> entry = it.next();
				writeString(String.valueOf(entry.getKey()), sb);
				sb.append(':');
				write(entry.getValue(), sb);
				if (it.hasNext())
					sb.append(',');
			}
			sb.append('}');
		} else if (value instanceof Iterable) {
			sb.append('[');
			Iterator<?> it = ((Iterable<?>) value).iterator();
			while (it.hasNext()) {
				write(it.next(), sb);
				if (it.hasNext())
					sb.append(',');
			}
			sb.append(']');
		} else if (value instanceof Number || value instanceof Boolean) {
			sb.append(value);
		} else {
			writeString(value.toString(), sb);
		}
	}

	private static void writeString(String s, StringBuilder sb) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"': sb.append("\\\""); break; //$NON-NLS-1$
			case '\\': sb.append("\\\\"); break; //$NON-NLS-1$
			case '\n': sb.append("\\n"); break; //$NON-NLS-1$
			case '\r': sb.append("\\r"); break; //$NON-NLS-1$
			case '\t': sb.append("\\t"); break; //$NON-NLS-1$
			default:
				if (c < 0x20)
					sb.append(String.format("\\u%04x", (int) c)); //$NON-NLS-1$
				else
					sb.append(c);
			}
		}
		sb.append('"');
	}
}
