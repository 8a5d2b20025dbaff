package com.ibm.db.parsers.sql.db2.modelgen;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;

import com.ibm.db.parsers.sql.parser.ISQLCommentHandler;
import com.ibm.db.parsers.util.StatementInfo;

/**
 * Keeps the comments a DB2 parse controller read and puts them in the model: each statement's
 * model gets, as its comments, those that stand in the statement or before it (after the
 * statement before it).
 */
public class DB2CommentHandler implements ISQLCommentHandler {

	/** A comment read: its text and offsets. */
	public static class SQLComment {
		public final String text;
		public final int startOffset;
		public final int endOffset;
		public final int line;
		public final int column;

		public SQLComment(String text, int startOffset, int endOffset, int line, int column) {
			this.text = text;
			this.startOffset = startOffset;
			this.endOffset = endOffset;
			this.line = line;
			this.column = column;
		}
	}

	private final List<SQLComment> comments = new ArrayList<SQLComment>();

	public void clearComments() {
		comments.clear();
	}

	public void handleComment(String text, int startOffset, int endOffset, int line, int column) {
		comments.add(new SQLComment(text, startOffset, endOffset, line, column));
	}

	public List<SQLComment> getComments() {
		return comments;
	}

	/** Adds each comment to the model of the statement it belongs to (see the class comment). */
	public void addCommentsToModel(DB2Modelgen modelgen, List<SQLObject> statements) {
		int previousEnd = -1;
		for (SQLObject statement : statements) {
			StatementInfo info = modelgen.getStatementInfo(statement);
			if (info == null) {
				continue;
			}
			for (SQLComment c : comments) {
				if (c.startOffset > previousEnd && c.startOffset <= info.getEndOffset()) {
					Comment comment = SQLSchemaFactory.eINSTANCE.createComment();
					comment.setDescription(c.text);
					statement.getComments().add(comment);
				}
			}
			previousEnd = info.getEndOffset();
		}
	}
}
