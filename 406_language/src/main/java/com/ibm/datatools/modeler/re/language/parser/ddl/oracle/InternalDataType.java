/*
 * Models the column data types an Oracle DDL parse can yield, one nested subclass per spelling,
 * and turns each into a native data type through the database's type resolver. Each subclass gives
 * the resolver name through getDataTypeName, a DDL-like text through toString, and its own equals
 * test. Sized kinds hold the parsed LiteralNumber and pass its integer value to the resolver.
 * Subclasses that do not override getINativeDataType fall back to the base method, which passes
 * the name alone. Several spellings resolve to the same native name, so for some of them toString
 * is the only place they still differ.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

abstract class InternalDataType {
	/**
	 * Default resolution passes only the name, with no size, precision or scale. LongRaw, xLong,
	 * xDate, Blob, Clob, Nclob, Bfile, RowId and MlsLabel use it because they do not override it.
	 */
	INativeDataType getINativeDataType(IDatabase database) {
		return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName());
	}

	/**
	 * This is the name handed to the resolver, and it can differ from toString: VarChar returns
	 * VARCHAR2 here but prints VARCHAR.
	 */
	abstract String getDataTypeName();

	/**
	 * This is an overload, separate from Object.equals. Each subclass matches on its own class
	 * and, for the sized kinds, on the numeric value of its size.
	 */
	abstract boolean equals(InternalDataType dataType);

	/**
	 * Bare CHAR reuses the sized CHAR storage with a size of 1, so getSize returns a length even
	 * though the DDL gave none.
	 */
	static class xChar extends CharExplicitSized {
		// CHAR without a length is a single character
		xChar() {
			super(1);
		}

		boolean equals(InternalDataType dataType) {
			// The other side must be an xChar, while the parent's test accepts any
			// CharExplicitSized, including an xChar. So a CharExplicitSized of size 1 compared
			// with an xChar matches, but an xChar compared with that CharExplicitSized does not.
			if ((dataType instanceof xChar) && (this.getSize().equals(((xChar) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// Passes a literal 1 instead of reading the stored LiteralNumber, so no token image is
			// parsed here.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 1);
		}

		String getDataTypeName() {
			return "CHAR";
		}

		public String toString() {
			return ("CHAR");
		}
	}

	static class CharExplicitSized extends InternalDataType {
		/**
		 * The length as parsed from the DDL. It is read through getSize and parsed as a decimal
		 * int each time the type is resolved.
		 */
		private LiteralNumber size_;

		CharExplicitSized(LiteralNumber size) {
			size_ = size;
		}

		CharExplicitSized(int size) {
			// Builds a LiteralNumber from a token made for the given int, so a caller that has
			// only a number, such as xChar, can share the token-based storage.
			this(new LiteralNumber(ParserInfo.makeToken(size)));
		}

		LiteralNumber getSize() {
			return size_;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// Resolves with the parsed length: a token image of 20 gives CHAR with size 20. An
			// image that is not a plain int makes Integer.parseInt throw NumberFormatException.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image));
		}

		boolean equals(InternalDataType dataType) {
			// Sizes are compared numerically through LiteralNumber.equals, so a size written as
			// 010 matches one written as 10.
			if ((dataType instanceof CharExplicitSized) && (this.getSize().equals(((CharExplicitSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		String getDataTypeName() {
			return ("CHAR");
		}

		public String toString() {
			// Renders as CHAR (n), with n taken from the LiteralNumber's string form.
			return (new StringBuffer("CHAR (").append(this.getSize().toString()).append(")").toString());
		}
	}

	/**
	 * VARCHAR (n) resolves under the VARCHAR2 name with the given size, so once resolved it cannot
	 * be told apart from VARCHAR2 (n). Its equals still matches only another
	 * VarCharExpliciteSized.
	 */
	static class VarCharExpliciteSized extends InternalDataType {

		private LiteralNumber size_;

		VarCharExpliciteSized(LiteralNumber size) {
			size_ = size;
		}

		LiteralNumber getSize() {
			return size_;
		}

		boolean equals(InternalDataType dataType) {
			if ((dataType instanceof VarCharExpliciteSized) && (this.getSize().equals(((VarCharExpliciteSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image));
		}

		String getDataTypeName() {
			return ("VARCHAR2");
		}

		public String toString() {
			// The resolver name is VARCHAR2, but this text keeps VARCHAR.
			return (new StringBuffer("VARCHAR (").append(this.getSize().toString()).append(")").toString());
		}
	}

	/**
	 * NCHAR without a length resolves with a size of 1 and equals any other NChar, since it holds
	 * no state.
	 */
	static class NChar extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof NChar);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 1);
		}

		String getDataTypeName() {
			return ("NCHAR");
		}

		public String toString() {
			return ("NCHAR");
		}
	}

	/**
	 * NCHAR (n) keeps the NCHAR name and passes n as the size, e.g. NCHAR (10) resolves with 10.
	 */
	static class NCharExplicitSized extends InternalDataType {

		private LiteralNumber size_;

		NCharExplicitSized(LiteralNumber size) {
			size_ = size;
		}

		LiteralNumber getSize() {
			return size_;
		}

		boolean equals(InternalDataType dataType) {
			if ((dataType instanceof NCharExplicitSized) && (this.getSize().equals(((NCharExplicitSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image));
		}

		String getDataTypeName() {
			return ("NCHAR");
		}

		public String toString() {
			return (new StringBuffer("NCHAR (").append(this.getSize().toString()).append(")").toString());
		}
	}

	/**
	 * NVARCHAR (n) resolves under the NVARCHAR2 name with size n, the same result as
	 * NVarChar2ExplicitSized with that size.
	 */
	static class NVarCharExplicitSized extends InternalDataType {

		private LiteralNumber size_;

		NVarCharExplicitSized(LiteralNumber size) {
			size_ = size;
		}

		LiteralNumber getSize() {
			return size_;
		}

		boolean equals(InternalDataType dataType) {
			if ((dataType instanceof NVarCharExplicitSized) && (this.getSize().equals(((NVarCharExplicitSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image));
		}

		String getDataTypeName() {
			return ("NVARCHAR2");
		}

		public String toString() {
			return (new StringBuffer("NVARCHAR (").append(this.getSize().toString()).append(")").toString());
		}
	}

	/**
	 * Bare VARCHAR resolves as VARCHAR2 with size 1, the same result as VarChar2. Its equals tests
	 * its own class only, so it does not match a VarChar2.
	 */
	static class VarChar extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof VarChar);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 1);
		}

		String getDataTypeName() {
			return ("VARCHAR2");
		}

		public String toString() {
			return ("VARCHAR");
		}
	}

	/**
	 * Bare NVARCHAR resolves as NVARCHAR2 with size 1, the same result as NVarChar2, yet the two
	 * stay unequal by class.
	 */
	static class NVarChar extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof NVarChar);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 1);
		}

		String getDataTypeName() {
			return ("NVARCHAR2");
		}

		public String toString() {
			return ("NVARCHAR");
		}
	}

	/**
	 * Bare VARCHAR2 resolves with size 1, like VarChar; only the class test in equals and the
	 * printed text set them apart.
	 */
	static class VarChar2 extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof VarChar2);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 1);
		}

		String getDataTypeName() {
			return ("VARCHAR2");
		}

		public String toString() {
			return ("VARCHAR2");
		}
	}

	static class NVarChar2 extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof NVarChar2);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 1);
		}

		String getDataTypeName() {
			return ("NVARCHAR2");
		}

		public String toString() {
			return ("NVARCHAR2");
		}
	}

	/**
	 * VARCHAR2 (n) passes the parsed n as the size, e.g. VARCHAR2 (30) resolves as VARCHAR2 with
	 * 30.
	 */
	static class VarChar2ExplicitSized extends InternalDataType {

		private LiteralNumber size_;

		VarChar2ExplicitSized(LiteralNumber size) {
			size_ = size;
		}

		LiteralNumber getSize() {
			return size_;
		}

		boolean equals(InternalDataType dataType) {
			if ((dataType instanceof VarChar2ExplicitSized) && (this.getSize().equals(((VarChar2ExplicitSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image));
		}

		String getDataTypeName() {
			return ("VARCHAR2");
		}

		public String toString() {
			return (new StringBuffer("VARCHAR2 (").append(this.getSize().toString()).append(")").toString());
		}
	}

	static class NVarChar2ExplicitSized extends InternalDataType {

		private LiteralNumber size_;

		NVarChar2ExplicitSized(LiteralNumber size) {
			size_ = size;
		}

		LiteralNumber getSize() {
			return size_;
		}

		boolean equals(InternalDataType dataType) {
			if ((dataType instanceof NVarChar2ExplicitSized) && (this.getSize().equals(((NVarChar2ExplicitSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image));
		}

		String getDataTypeName() {
			return ("NVARCHAR2");
		}

		public String toString() {
			return (new StringBuffer("NVARCHAR2 (").append(this.getSize().toString()).append(")").toString());
		}
	}

	/**
	 * Unsized NUMBER resolves by name alone, the same way as the base method, with no precision or
	 * scale passed.
	 */
	static class Number extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof Number);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName());
		}

		String getDataTypeName() {
			return ("NUMBER");
		}

		public String toString() {
			return ("NUMBER");
		}
	}

	static class NumberExplicitPrecisioned extends InternalDataType {

		private LiteralNumber precision_;

		NumberExplicitPrecisioned(LiteralNumber precision) {
			precision_ = precision;
		}

		LiteralNumber getPrecision() {
			return precision_;
		}

		boolean equals(InternalDataType dataType) {
			if ((dataType instanceof NumberExplicitPrecisioned) && (this.getPrecision().equals(((NumberExplicitPrecisioned) dataType).getPrecision()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// Scale is fixed at 0, so NUMBER (5) resolves the same as NUMBER (5, 0), although
			// equals keeps the two classes apart.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getPrecision().getLiteralNumber().image), 0);
		}

		String getDataTypeName() {
			return ("NUMBER");
		}

		public String toString() {
			return (new StringBuffer("NUMBER (").append(this.getPrecision().toString()).append(")").toString());
		}
	}

	static class NumberExplicitPrecisionedAndScaled extends InternalDataType {

		private LiteralNumber scale_;

		private LiteralNumber precision_;

		/**
		 * The arguments follow DDL order, precision first and scale second.
		 */
		NumberExplicitPrecisionedAndScaled(LiteralNumber precision, LiteralNumber scale) {
			scale_ = scale;
			precision_ = precision;
		}

		LiteralNumber getScale() {
			return scale_;
		}

		LiteralNumber getPrecision() {
			return precision_;
		}

		boolean equals(InternalDataType dataType) {
			// Precision and scale must both match numerically; a match on only one of them returns
			// false.
			if ((dataType instanceof NumberExplicitPrecisionedAndScaled) && (this.getPrecision().equals(((NumberExplicitPrecisionedAndScaled) dataType).getPrecision())) && (this.getScale().equals(((NumberExplicitPrecisionedAndScaled) dataType).getScale())))
				return true;
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// NUMBER (10, 2) yields precision 10 and scale 2, passed to the resolver in that
			// order. A non-integer image in either one throws NumberFormatException.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(getPrecision().getLiteralNumber().image), Integer.parseInt(getScale().getLiteralNumber().image));
		}

		String getDataTypeName() {
			return ("NUMBER");
		}

		public String toString() {
			// Renders as NUMBER (p, s), e.g. NUMBER (10, 2).
			return (new StringBuffer("NUMBER (").append(this.getPrecision().toString()).append(", ").append(getScale().toString()).append(")").toString());
		}
	}

	static class xInteger extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof xInteger);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// INTEGER and SMALLINT both resolve to NUMBER with the same fixed arguments 38 and 0,
			// so after resolution only toString tells them apart.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 38, 0);
		}

		String getDataTypeName() {
			return ("NUMBER");
		}

		public String toString() {
			return ("INTEGER");
		}
	}

	static class SmallInt extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof SmallInt);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// Gives the same resolver call as xInteger; equals and toString are the only
			// differences.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 38, 0);
		}

		String getDataTypeName() {
			return ("NUMBER");
		}

		public String toString() {
			return ("SMALLINT");
		}
	}

	static class FloatExplicitSized extends InternalDataType {

		private LiteralNumber size_;

		FloatExplicitSized(LiteralNumber size) {
			size_ = size;
		}

		LiteralNumber getSize() {
			return size_;
		}

		boolean equals(InternalDataType dataType) {
			if ((dataType instanceof FloatExplicitSized) && (this.getSize().equals(((FloatExplicitSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// The size goes in the position that NumberExplicitPrecisionedAndScaled uses for
			// precision, followed by 0, so FLOAT (20) resolves with 20 and 0.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image), 0);
		}

		String getDataTypeName() {
			return ("FLOAT");
		}

		public String toString() {
			return (new StringBuffer("FLOAT (").append(this.getSize().toString()).append(")").toString());
		}
	}

	static class xFloat extends InternalDataType {

		boolean equals(InternalDataType dataType) {
			if (dataType instanceof xFloat) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// xFloat, xReal and DoublePrecision all resolve to FLOAT with the same fixed arguments
			// 126 and 0. Their equals tests still keep the three apart by class.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 126, 0);
		}

		String getDataTypeName() {
			return ("FLOAT");
		}

		public String toString() {
			return ("FLOAT");
		}
	}

	static class xReal extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof xReal);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 126, 0);
		}

		String getDataTypeName() {
			return ("FLOAT");
		}

		public String toString() {
			// REAL is printed as written, even though it resolves under the FLOAT name.
			return ("REAL");
		}
	}

	static class DoublePrecision extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof DoublePrecision);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 126, 0);
		}

		String getDataTypeName() {
			return ("FLOAT");
		}

		public String toString() {
			return ("DOUBLE PRECESION");
		}
	}

	static class LongVarCharExplicitSized extends InternalDataType {

		private LiteralNumber size_;

		LongVarCharExplicitSized(LiteralNumber size) {
			size_ = size;
		}

		LiteralNumber getSize() {
			return size_;
		}

		boolean equals(InternalDataType dataType) {
			if ((dataType instanceof LongVarCharExplicitSized) && (this.getSize().equals(((LongVarCharExplicitSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// Resolves under LONG with the parsed size. The unsized LongVarChar passes 1 instead,
			// and xLong passes no size at all.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image));
		}

		String getDataTypeName() {
			return ("LONG");
		}

		public String toString() {
			return (new StringBuffer("LONG VCHAR (").append(this.getSize().toString()).append(")").toString());
		}
	}

	static class LongVarChar extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof LongVarChar);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			// LONG VCHAR without a length resolves as LONG with size 1, unlike xLong, which
			// resolves by name only.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 1);
		}

		String getDataTypeName() {
			return ("LONG");
		}

		public String toString() {
			return ("LONG VCHAR");
		}
	}

	/**
	 * LONG RAW has no getINativeDataType override, so it resolves through the base method by name
	 * alone.
	 */
	static class LongRaw extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof LongRaw);
		}

		String getDataTypeName() {
			return ("LONG RAW");
		}

		public String toString() {
			return ("LONG RAW");
		}
	}

	/**
	 * Shares the LONG name with LongVarChar but resolves without a size, and equals matches only
	 * another xLong.
	 */
	static class xLong extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof xLong);
		}

		String getDataTypeName() {
			return ("LONG");
		}

		public String toString() {
			return ("LONG");
		}
	}

	/**
	 * DATE carries no parameters and resolves by name through the base method.
	 */
	static class xDate extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof xDate);
		}

		String getDataTypeName() {
			return ("DATE");
		}

		public String toString() {
			return ("DATE");
		}
	}

	/**
	 * Bare RAW resolves with size 1, while RawExplicitSized passes its parsed size instead.
	 */
	static class Raw extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof Raw);
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), 1);
		}

		String getDataTypeName() {
			return ("RAW");
		}

		public String toString() {
			return ("RAW");
		}
	}

	static class RawExplicitSized extends InternalDataType {

		private LiteralNumber size_;

		RawExplicitSized(LiteralNumber size) {
			size_ = size;
		}

		LiteralNumber getSize() {
			return size_;
		}

		boolean equals(InternalDataType dataType) {
			// Sizes are compared numerically, so RAW (16) equals another RAW (16) whatever their
			// token objects are.
			if ((dataType instanceof RawExplicitSized) && (this.getSize().equals(((RawExplicitSized) dataType).getSize()))) {
				return true;
			}
			return false;
		}

		INativeDataType getINativeDataType(IDatabase database) {
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.getDataTypeName(), Integer.parseInt(this.getSize().getLiteralNumber().image));
		}

		String getDataTypeName() {
			return ("RAW");
		}

		public String toString() {
			return (new StringBuffer("RAW (").append(this.getSize().toString()).append(")").toString());
		}
	}

	/**
	 * This class and the CLOB, NCLOB, BFILE, ROWID and MLSLABEL kinds that follow carry no
	 * parameters and resolve by name through the base method.
	 */
	static class Blob extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof Blob);
		}

		String getDataTypeName() {
			return ("BLOB");
		}

		public String toString() {
			return ("BLOB");
		}
	}

	static class Clob extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof Clob);
		}

		String getDataTypeName() {
			return ("CLOB");
		}

		public String toString() {
			return ("CLOB");
		}
	}

	static class Nclob extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof Nclob);
		}

		String getDataTypeName() {
			return ("NCLOB");
		}

		public String toString() {
			return ("NCLOB");
		}
	}

	static class Bfile extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof Bfile);
		}

		String getDataTypeName() {
			return ("BFILE");
		}

		public String toString() {
			return ("BFILE");
		}
	}

	static class RowId extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			// Any two RowId instances are equal, since the class holds no state.
			return (dataType instanceof RowId);
		}

		String getDataTypeName() {
			return ("ROWID");
		}

		public String toString() {
			return ("ROWID");
		}
	}

	static class MlsLabel extends InternalDataType {
		boolean equals(InternalDataType dataType) {
			return (dataType instanceof MlsLabel);
		}

		String getDataTypeName() {
			return ("MLSLABEL");
		}

		public String toString() {
			return ("MLSLABEL");
		}
	}
}
