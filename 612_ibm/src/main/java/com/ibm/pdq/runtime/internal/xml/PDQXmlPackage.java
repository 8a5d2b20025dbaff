package com.ibm.pdq.runtime.internal.xml;

import com.ibm.pdq.runtime.internal.metadata.StatementDescriptorImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A package object that can be used to create the XML representation.
 * <p>
 * * Internal API - do not use.
 */
public class PDQXmlPackage implements XmlExporter {
	/** the package name */
	private String packageName_;
	/** the collection name */
	private String collectionName_;
	/** the consistency token */
	private long consistencyToken_ = 0;
	/** the package version */
	private String packageVersion_;
	/** the bind options */
	private String bindOptions_;
	/** indicates if the package is bindable or not */
	private boolean bindable_ = true;
	/**
	 * indicates if the package will cause single bound applications to bind with
	 * single bind isolation instead
	 */
	private boolean forceSingleBindIsolation_ = false;
	/** indicates if the package is a DDL package or not */
	private boolean ddlPackage_ = false;
	/** object reference to parent statement set */
	private PDQXmlStatementSet parentStatementSet_;

	/**
	 * The greatest section number used by this package, or 0 if it is unknown.
	 */
	private int greatestSectionNumberUsed_ = 0;

	/**
	 * Assign this statement set parent reference to this package. This is used by
	 * getStatements().
	 * 
	 * @param parent
	 */
	public void setParentStatementSet(PDQXmlStatementSet parent) {
		// The parent set supplies the statements for getStatements and the section computation.
		// Without it, getStatements returns null and the computed greatest section number stays 0.
		parentStatementSet_ = parent;
	}

	/**
	 * Get the name of the package collection
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @return the package collection name
	 */
	public String getCollectionName() {
		return collectionName_;
	}

	/**
	 * Set the name of the package collection
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @param collectionName the package collection name
	 */
	public void setCollectionName(String collectionName) {
		collectionName_ = collectionName;
	}

	/**
	 * Get the Consistency token.
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @return consistencyToken
	 */
	public long getConsistencyToken() {
		return consistencyToken_;
	}

	/**
	 * Set the consistency Token.
	 * 
	 * * Internal API - do not use.
	 * 
	 * @param consistencyToken
	 */
	public void setConsistencyToken(long consistencyToken) {
		consistencyToken_ = consistencyToken;
	}

	/**
	 * Get the name of the package name
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @return the package name
	 */
	public String getPackageName() {
		return packageName_;
	}

	/**
	 * Set the name of the package name
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @param packageName the package name
	 */
	public void setPackageName(String packageName) {
		packageName_ = packageName;
	}

	/**
	 * Get the name of the package version
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @return the package version
	 */
	public String getPackageVersion() {
		return packageVersion_;
	}

	/**
	 * Set the version of the package.
	 * 
	 * * Internal API - do not use.
	 * 
	 * @param packageVersion the package version
	 */
	public void setPackageVersion(String packageVersion) {
		packageVersion_ = packageVersion;
	}

	/**
	 * * Internal API - do not use.
	 * 
	 * @return greatestSectionNumberUsed
	 */
	public int getGreatestSectionNumberUsed() {
		return greatestSectionNumberUsed_;
	}

	/**
	 * Set the greatest section number used by this package.
	 * 
	 * * Internal API - do not use.
	 * 
	 * @param value
	 */
	protected void setGreatestSectionNumberUsed(int value) {
		greatestSectionNumberUsed_ = value;
	}

	/**
	 * Compute the greatest section number used by this package from the assigned
	 * section numbers and reserved sections of its statements, or 0 if it cannot
	 * be determined.
	 */
	public void setGreatestSectionNumberUsedBasedOnAssignedSectionNumbersAndReservedSections() {
		// Reset first so that every early return leaves 0, which means the greatest section number
		// is unknown.
		greatestSectionNumberUsed_ = 0;

		/* Look up the statements for this package */
		if (null != parentStatementSet_ && null != parentStatementSet_.getPackage()) {
			// This checks the bindable flag of the parent set's package, not bindable_ of this
			// object. A non-bindable package, or one with no parent set or package, always yields
			// 0.
			if (parentStatementSet_.getPackage().isBindable()) {
				List<PDQXmlStatement> statements = parentStatementSet_.getStatements();
				if (null == statements) {
					return;
				}
				for (PDQXmlStatement statement : statements) {
					int sectionNumber = -1;
					int numReservedSections = 0;
					if (null == statement) {
						continue;
					}
					PDQXmlStatementDescriptor statementDescriptor = statement.getPDQXmlStatementDescriptor();
					if (null == statementDescriptor) {
						continue;
					}
					sectionNumber = statementDescriptor.getSectionNumber();
					numReservedSections = statement.getNumReservedSections();
					/*
					 * Take the max of what is already in the greatestSectionNumberUsed and this
					 * bindable statement's section number
					 */
					if (0 < sectionNumber) {
						// A statement's reserved sections follow its own section. For example,
						// section 5 with 2 reserved sections gives 7.
						greatestSectionNumberUsed_ = Math.max(greatestSectionNumberUsed_,
								sectionNumber + numReservedSections);
					} else {
						PDQXmlStatementAttributes statementAttributes = statementDescriptor.getStatementAttributes();
						// Non-bindable statements without a section number are skipped. A
						// statement with no attributes object counts as bindable.
						if (null != statementAttributes && false == statementAttributes.isBindable()) {
							/* found a non-bindable entry */
							continue;
						}
						/*
						 * A bindable statement without a section number: reset
						 * greatestSectionNumberUsed to 0, which indicates that we are unaware of the
						 * section numbers used by this package.
						 */
						greatestSectionNumberUsed_ = 0;
						// A single bindable statement without a section number makes the whole
						// result 0, even if earlier statements already raised it.
						return;
					}
				}
			}
		}
	}

	/**
	 * Get the statements associated with this package
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @return null if there is no statement set associated with this package, else
	 *         the list of statements for this package
	 */
	public ArrayList<PDQXmlStatement> getStatements() {
		if (parentStatementSet_ != null) {
			return parentStatementSet_.getStatements();
		} else {
			return null;
		}
	}

	/**
	 * Get the bind options of this package.
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @return the bind options
	 */
	public String getBindOptions() {
		return bindOptions_;
	}

	/**
	 * Set the bind options of this package.
	 * <p>
	 * * Internal API - do not use.
	 * 
	 * @param bindOptions the bind options
	 */
	public void setBindOptions(String bindOptions) {
		bindOptions_ = bindOptions;
	}

	/* (non-Javadoc)
	* @see com.ibm.pdq.runtime.internal.xml.XmlExporter#getXml(int)
	*/
	public String getXml(int indent) {
		XmlBuf buf = new XmlBuf(indent);
		buf.startElement("package");
		buf.addAttrib("name", packageName_);

		/*
		 * If we have a consistency Token, it means we are associated. If we have a
		 * consistency token, then add the greatest section number used.
		 */
		if (0 != consistencyToken_) {
			/*
			 * Make sure that greatestSectionNumberUsed is populated, at least with the best
			 * guess estimate of what it might be
			 */
			setGreatestSectionNumberUsedBasedOnAssignedSectionNumbersAndReservedSections();
			/* Now we can write out the consistencyToken and the greatest section number */
			buf.addAttrib("consistencyToken", StatementDescriptorImpl.getTimestampAsString(consistencyToken_));
			// Written as 0 when the section numbers are unknown.
			buf.addAttrib("greatestSectionNumberUsed", Integer.valueOf(greatestSectionNumberUsed_));
		}

		if (collectionName_ != null) {
			buf.addAttrib("collection", collectionName_);
		} else {
			// A null collection name is written as NULLID instead of being left out.
			buf.addAttrib("collection", "NULLID");
		}

		buf.addAttrib("version", packageVersion_);

		buf.addAttrib("bindOptions", bindOptions_);
		buf.addAttrib("isBindable", Boolean.valueOf(bindable_).toString());
		buf.addAttrib("isDDLPackage", Boolean.valueOf(ddlPackage_).toString());
		buf.addAttrib("forceSingleBindIsolation",
				Boolean.valueOf(forceSingleBindIsolation_).toString());

		buf.endElement();
		return buf.toString();
	}

	public boolean isBindable() {
		return bindable_;
	}

	public void setBindable(boolean bindable) {
		this.bindable_ = bindable;
	}

	public boolean isForceSingleBindIsolation() {
		return forceSingleBindIsolation_;
	}

	public void setForceSingleBindIsolation(boolean forceSingleBindIsolation) {
		forceSingleBindIsolation_ = forceSingleBindIsolation;
	}
}
