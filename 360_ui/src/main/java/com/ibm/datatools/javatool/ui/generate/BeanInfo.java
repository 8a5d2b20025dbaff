/*
 * Holds the settings for generating a bean and an interface method for one SQL statement. These
 * settings are the bean, package and superclass names, the field descriptions, the parameter list,
 * the statement text and its parsed form. A separate set of boolean flags records whether
 * individual settings changed, but this class only stores them for callers. getImage checks the
 * names against Java identifier rules, records the outcome in validContents, and returns either an
 * error image or null. validateFields supplies the per-field part of that check by testing each
 * field's parameter name.
 */
package com.ibm.datatools.javatool.ui.generate;

import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class BeanInfo {
	protected String  beanName;
	protected String  packageName;
	protected String  superClass;
	protected boolean genPublicFields = false;
	/**
	 * A null array means there are no field descriptions, and validateFields treats that case as
	 * valid.
	 */
	protected FieldInfo[] fieldInfo = null;
	protected boolean genBean = true;
	protected String sqlStmt;
	protected String interfaceMethodName;
	protected String stmtType;
	protected List<FieldInfo> parmList;
	protected String handlerName;
	/**
	 * The five change flags start false and only change through their setters; no method in this
	 * class reads them.
	 */
	protected boolean packageNameChanged = false;
	protected boolean beanNameChanged = false;
	protected boolean genPublicFieldsChanged = false;
	protected boolean superClassChanged = false;
	protected boolean fieldInfoValueChanged = false;
	/**
	 * Starts true and is overwritten on every getImage call, so it shows the result of the last
	 * image computation unless setValidContents was called after it.
	 */
	protected boolean validContents = true;
	/** The statement as the SQL parser read it (kept once parsed), and whether it failed to parse. */
	protected QueryStatement queryStmt;
	protected boolean parseError = false;
	/** The return type of the interface method of the statement, as declared. */
	protected String returnType;

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public QueryStatement getQueryStmt() {
		return queryStmt;
	}

	public void setQueryStmt(QueryStatement queryStmt) {
		this.queryStmt = queryStmt;
	}

	public boolean isParseError() {
		return parseError;
	}

	public void setParseError(boolean parseError) {
		this.parseError = parseError;
	}

	/**
     * Retrieve the <code>boolean</code> value that indicates whether or not the content of the
     * BeanInfo is valid.
     * 
     * @return <code>boolean</code> value of the valid flag
     */
	public boolean isValidContents() {
		return validContents;
	}

	public void setValidContents(boolean validContents) {
		this.validContents = validContents;
	}
	
	public String getBeanName() {
		return beanName;
	}
	
	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}
	
	public FieldInfo[] getFieldInfo() {
		return fieldInfo;
	}
	
	public void setFieldInfo(FieldInfo[] fieldInfo) {
		this.fieldInfo = fieldInfo;
	}
	
	public boolean isGenPublicFields() {
		return genPublicFields;
	}
	
	public void setGenPublicFields(boolean genPublicFields) {
		this.genPublicFields = genPublicFields;
	}
	
	public String getSuperClass() {
		return superClass;
	}
	
	public void setSuperClass(String superClass) {
		this.superClass = superClass;
	}
	
	public boolean isGenBean() {
		return genBean;
	}
	
	public void setGenBean(boolean genBean) {
		this.genBean = genBean;
	}
	
	public String getSqlStmt() {
		return sqlStmt;
	}
	
	public void setSqlStmt(String sqlStmt) {
		this.sqlStmt = sqlStmt;
	}
	
	public String getInterfaceMethodName() {
		return interfaceMethodName;
	}
	
	public void setInterfaceMethodName(String interfaceMethodName) {
		this.interfaceMethodName = interfaceMethodName;
	}
	
	public String getStmtType() {
		return stmtType;
	}
	
	public void setStmtType(String stmtType) {
		this.stmtType = stmtType;
	}
	
	public List<FieldInfo> getParmList() {
		return parmList;
	}
	
	public void setParmList(List<FieldInfo> parmList) {
		this.parmList = parmList;
	}
	
	public String getHandlerName() {
		return handlerName;
	}
	
	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public boolean isPackageNameChanged() {
		return packageNameChanged;
	}

	public void setPackageNameChanged(boolean packageNameChanged) {
		this.packageNameChanged = packageNameChanged;
	}

	public boolean isGenPublicFieldsChanged() {
		return genPublicFieldsChanged;
	}

	public void setGenPublicFieldsChanged(boolean genPublicFieldsChanged) {
		this.genPublicFieldsChanged = genPublicFieldsChanged;
	}

	public boolean isSuperClassChanged() {
		return superClassChanged;
	}

	public void setSuperClassChanged(boolean superClassChanged) {
		this.superClassChanged = superClassChanged;
	}

	public boolean isBeanNameChanged() {
		return beanNameChanged;
	}

	public void setBeanNameChanged(boolean beanNameChanged) {
		this.beanNameChanged = beanNameChanged;
	}

	public boolean isFieldInfoValueChanged() {
		return fieldInfoValueChanged;
	}

	public void setFieldInfoValueChanged(boolean fieldInfoValueChanged) {
		this.fieldInfoValueChanged = fieldInfoValueChanged;
	}
	
	/**
	 * Determines what image to set the tree node to.
	 * 
	 * @return <code>Image</code> object or null
	 */
	public Image getImage() {
		// The bean name and the field names are checked only for SELECT statements, while the
		// interface method name is checked for every statement type. stmtType must be non-null
		// here because equals is called on it. For example, an "UPDATE" entry with an invalid bean
		// name but a valid method name takes the else branch and is marked valid.
		if ( (getStmtType().equals("SELECT") &&
				!(Utils.isValidJavaIdentifier(getBeanName()) && validateFields())) ||
				!Utils.isValidJavaIdentifier(getInterfaceMethodName()) ) {
			// this node is invalid so show error image
			validContents = false;
			// Uses the workbench's shared error icon, so a running workbench is needed at this
			// point.
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
		} else {
			validContents = true;
			// Returning null leaves the tree node with its default image.
			return null; // default image
		}
	}
	
	/**
	 * Check the fields for valid information.
	 * 
	 * @return <code>boolean</code> valid flag
	 */
	public boolean validateFields() {
		boolean valid = true;
		// A null or empty array skips the loop and leaves valid true.
		if ( fieldInfo != null ) {
			for ( int i=0; i < fieldInfo.length; ++i ) {
				String parmName = fieldInfo[i].getParmName();
				if ( !Utils.isValidJavaIdentifier(parmName) ) {
					valid = false;
					// Stops at the first parameter name the identifier check rejects, so later
					// fields are not examined.
					break;
				}
			}
		}
		return valid;
	}
}
