package com.ibm.datatools.xml.validate.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The snippet of an XML column's document the table data editor's cells show (XMLColumnDataAccessor
 * reads it so beside other columns): its first characters up to the limit; a shorter document whole,
 * a null one null.
 */
class XMLReaderTest {

	@Test
	void aDocumentIsReadUpToTheLimit() throws Exception {
		StringBuilder items = new StringBuilder("<order>");
		for (int i = 0; i < 20; i++)
			items.append("<item no=\"").append(i).append("\"/>");
		String order = items.append("</order>").toString();
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:xmlcells");
				Statement s = c.createStatement()) {
			s.execute("CREATE TABLE ORDERS (ID INT, DOC CLOB)");
			try (PreparedStatement ps = c.prepareStatement("INSERT INTO ORDERS VALUES (1, ?), (2, '<a/>'), (3, NULL)")) {
				ps.setString(1, order);
				ps.execute();
			}
			ResultSet rs = s.executeQuery("SELECT ID, DOC FROM ORDERS ORDER BY ID");
			rs.next();
			assertEquals(order.substring(0, 60), XMLReader.read(rs, 1, 60, null));
			rs.next();
			assertEquals("<a/>", XMLReader.read(rs, 1, 60, null));
			rs.next();
			assertNull(XMLReader.read(rs, 1, 60, null));
		}
	}
}
