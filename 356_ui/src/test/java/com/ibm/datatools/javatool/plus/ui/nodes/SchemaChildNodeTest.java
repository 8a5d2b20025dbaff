/*
 * Adds one SQLInfo that has query text but no origin to a schema child node, and checks that it
 * becomes exactly one listed SQL node.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;

import org.junit.jupiter.api.Test;

class SchemaChildNodeTest {

	@Test
	void statementOfACaptureFileWithoutOriginIsListed() {
		SQLInfo info = new SQLInfo();
		info.setQueryText("SELECT * FROM APP.T1");
		SchemaChildNode node = new SchemaChildNode();
		node.addSQLNode(info);
		assertEquals(1, node.getSQLNodes().size());
	}
}
