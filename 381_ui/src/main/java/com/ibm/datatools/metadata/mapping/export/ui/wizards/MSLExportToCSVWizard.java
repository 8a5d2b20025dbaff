/*
 * Exports the mappings of an MSL mapping file as CSV rows through an export wizard. performFinish
 * loads the file chosen on the export page and walks its top-level mappings. It marks each one
 * Proposed or Accepted, then builds rows through findInformation and getString and appends them to
 * allRowsString. Once a header is prepended, doFinish runs in the wizard container and writes that
 * text as UTF-8. The allRowsString and returnList fields carry state from performFinish to
 * findInformation, alreadyExported and doFinish. exportPage must be set by init or addPages before
 * performFinish runs.
 */
package com.ibm.datatools.metadata.mapping.export.ui.wizards;

import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.export.ui.MappingExportUIPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.db.models.logical.Attribute;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.impl.XSDAttributeDeclarationImpl;
import org.eclipse.xsd.impl.XSDElementDeclarationImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Export wizard that writes the mappings of an MSL mapping file to a CSV file.
 */

public class MSLExportToCSVWizard extends Wizard implements IExportWizard {
	/**
	 * Page that supplies the mapping file URI and the output path; init creates one and addPages
	 * replaces it with the page that is actually registered.
	 */
	private ExportToCSVFilePage exportPage;

	/**
	 * Collects every CSV row built during performFinish; the header is prepended before the write
	 * and doFinish writes this string unchanged.
	 */
	private String allRowsString = "";
	private static String COMMA = ",";
	/**
	 * Rows already emitted in the current export, used by alreadyExported to drop identical rows;
	 * performFinish assigns a fresh list before walking the mappings.
	 */
	private List<String> returnList;

	/**
	 * Localized column titles, loaded once when the class is initialized; they form ColumnTitles
	 * below.
	 */
	private static String Status = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.Status");  //$NON-NLS-1$

	private static String SourceLocation = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourceLocation");  //$NON-NLS-1$

	private static String SourceName = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourceName");  //$NON-NLS-1$

	private static String SourceDataType = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourceDataType");  //$NON-NLS-1$

	private static String SourceRequired = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourceRequired");  //$NON-NLS-1$

	private static String SourceDocumentation = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourceDocumentation");  //$NON-NLS-1$

	private static String SourceTableName = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourceTableName");  //$NON-NLS-1$

	private static String SourceSchema = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourceSchema");  //$NON-NLS-1$

	private static String SourcePrimaryKey = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourcePrimaryKey");  //$NON-NLS-1$

	private static String SourceAnnotation = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.SourceAnnotation");  //$NON-NLS-1$

	private static String TargetLocation = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetLocation");  //$NON-NLS-1$

	private static String TargetName = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetName");  //$NON-NLS-1$

	private static String TargetDataType = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetDataType");  //$NON-NLS-1$

	private static String TargetRequired = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetRequired");  //$NON-NLS-1$

	private static String TargetDocumentation = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetDocumentation");  //$NON-NLS-1$

	private static String TargetTableName = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetTableName");  //$NON-NLS-1$

	private static String TargetSchema = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetSchema");  //$NON-NLS-1$

	private static String TargetPrimaryKey = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetPrimaryKey");  //$NON-NLS-1$

	private static String TargetAnnotation = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.TargetAnnotation");  //$NON-NLS-1$

	private static String MappingAnnotation = MappingExportUIPlugin
	.getString("MSLExportToCSVWizard_Title.MappingAnnotation");  //$NON-NLS-1$

	/**
	 * Header row of 20 columns: status, nine source fields, nine target fields and the mapping
	 * annotation, in the same order in which findInformation and getString emit a row.
	 */
	private static String ColumnTitles = Status + COMMA + SourceLocation
	+ COMMA + SourceName + COMMA + SourceDataType + COMMA
	+ SourceRequired + COMMA + SourceDocumentation + COMMA
	+ SourceTableName + COMMA + SourceSchema + COMMA
	+ SourcePrimaryKey + COMMA + SourceAnnotation + COMMA
	+ TargetLocation + COMMA + TargetName + COMMA + TargetDataType
	+ COMMA + TargetRequired + COMMA + TargetDocumentation + COMMA
	+ TargetTableName + COMMA + TargetSchema + COMMA
	+ TargetPrimaryKey + COMMA + TargetAnnotation + COMMA
	+ MappingAnnotation;
	/**
	 * Two quote characters; wrapString replaces each quote inside a field with this, which is the
	 * usual CSV escape.
	 */
	private static String doubleQuote = "\"\""; //$NON-NLS-1$

	/**
	 * Constructor for MSLExportToCSVWizard.
	 */
	public MSLExportToCSVWizard() {
		super();
		this.setWindowTitle(MappingExportUIPlugin
				.getString("MSLExportToCSVWizard.WizardTitle")); //$NON-NLS-1$
	}

	/**
	 * Creates the export page; the selection is not used.
	 * 
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// The selection is ignored; addPages later builds the page that performFinish reads from.
		exportPage = new ExportToCSVFilePage(""); //$NON-NLS-1$
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We
	 * will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {
		String selectedURI = exportPage.getSelectedURI();
		String selectedPath = exportPage.getSelectedPath();

		// Builds an EMF file URI from the path chosen on the page and loads it into a new, private
		// resource set.
		URI resourceFileURI = URI.createFileURI(selectedURI.toString());
		ResourceSet rs = new ResourceSetImpl();

		String status = ""; //$NON-NLS-1$
		
		// this list keeps the rows already exported so that duplicates are
		// skipped.
		returnList = new ArrayList<String>();
		
		Resource mappingResource;
		try {
			// A null or unloaded resource skips the walk, so allRowsString stays empty and the
			// no-mapping error below is shown.
			mappingResource = MSLMappingModelHelper.INSTANCE.load(resourceFileURI, rs, null, true);
			if (mappingResource != null && mappingResource.isLoaded()) {
				// The first content object is taken as the root specification; an empty resource
				// makes get(0) throw, and the outer catch turns that into an error dialog.
				MSLMappingRoot mslMappingRoot = MSLMappingModelHelper
				.getMSLMappingRoot((MSLMappingRootSpecification) mappingResource
						.getContents().get(0));

				Iterator mappingIter = mslMappingRoot.getNested().iterator();

				boolean discovered = false;

				while (mappingIter.hasNext()) {
					String rowString = ""; //$NON-NLS-1$

					MSLMapping mapping = (MSLMapping) mappingIter.next();
					discovered = false;

					// The status is decided per top-level mapping and reused for all of its nested
					// mappings.
					if (DiscoveryHelper.isDiscoveredLine(mapping)) {
						status = MappingExportUIPlugin
						.getString("MSLExportToCSVWizard.Proposed"); //$NON-NLS-1$
						discovered = true;
					} else {
						status = MappingExportUIPlugin
						.getString("MSLExportToCSVWizard.Accepted"); //$NON-NLS-1$
					}

					// need to do discovered vs. non-discovered check
					if (discovered) {
						MSLMappingSpecification ms = mapping
						.getSpecification();
						EList inputs = ms.getInputs();
						EList outputs = ms.getOutputs();
						EMap annotations = ms.getAnnotations();
						rowString = findInformation(status, inputs, outputs,
								annotations);
						allRowsString += rowString;
					}

					// Only one level of nesting is visited; mappings nested inside mapping2 are
					// not exported.
					if (mapping.getNested().size() > 0) {
						Iterator mapIter = mapping.getNested().iterator();
						while (mapIter.hasNext()) {
							MSLMapping mapping2 = (MSLMapping) mapIter.next();
							MSLMappingSpecification ms = mapping2
							.getSpecification();
							EList inputs = ms.getInputs();
							EList outputs = ms.getOutputs();
							EMap annotations = ms.getAnnotations();
							rowString = findInformation(status, inputs,
									outputs, annotations);
							allRowsString += rowString;
						}
					}
				}
			}

			// Empty means no mapping produced a new row; returning false keeps the wizard open
			// after the error dialog.
			if (allRowsString.length() == 0) {
				MessageDialog
				.openError(
						this.getShell(),
						MappingExportUIPlugin
						.getString("MSLExportToCSVWizard.ExportError"), //$NON-NLS-1$
						MappingExportUIPlugin
						.getString("MSLExportToCSVWizard.NoMappingError")); //$NON-NLS-1$
				return false;
			}

			// The header goes first only here, after the empty check, so a header alone never
			// counts as output.
			allRowsString = ColumnTitles + "\n" + allRowsString; //$NON-NLS-1$

			final File file = new File(selectedPath);
			// doFinish's CoreException is wrapped in InvocationTargetException, the only checked
			// exception run may throw, and is unwrapped below; monitor.done runs even on failure.
			IRunnableWithProgress op = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor)
				throws InvocationTargetException {
					try {
						doFinish(file, monitor);
					} catch (CoreException e) {
						throw new InvocationTargetException(e);
					} finally {
						monitor.done();
					}
				}
			};
			try {
				// Runs the write on a forked thread and does not allow cancelling.
				getContainer().run(true, false, op);
			} catch (InterruptedException e) {
					return false;
			} catch (InvocationTargetException e) {
				// Shows the message of the original exception rather than the wrapper.
				Throwable realException = e.getTargetException();
				MessageDialog.openError(
						getShell(),
						MappingExportUIPlugin
						.getString("MSLExportToCSVWizard.Error"),  //$NON-NLS-1$
						realException.getMessage());
				return false;
			}

			return true;

		} catch (Exception e) {
			MessageDialog.openError(getShell(), MappingExportUIPlugin
					.getString("MSLExportToCSVWizard.Error"), e.getMessage()); //$NON-NLS-1$
			return false;
		}

	}

	/**
	 * This method takes the contents of the mapping and builds the CSV rows
	 * for it, skipping rows that were already exported.
	 * 
	 * @param status
	 * @param ins
	 * @param outs
	 * @param annotations
	 * @return the new CSV rows
	 */
	private String findInformation(String status, EList ins, EList outs,
			EMap annotations) {
		// Builds one row per input path, pairing each input with the first output; with inputs A
		// and B and output X it yields the rows A to X and B to X, both carrying the same mapping
		// annotations.
		EList inputs = ins;
		EList outputs = outs;
		String returnString = ""; //$NON-NLS-1$

		// Computed once per mapping and repeated on each of its rows.
		String curAnnotations = getMapAnnotStr(annotations);

		for (int i = 0; i < inputs.size(); i++) {
			MSLPath inPath = (MSLPath) inputs.get(i);
			// Only the first output is used, so additional outputs never appear; an empty output
			// list would throw here.
			MSLPath outPath = (MSLPath) outputs.get(0);

			String inString = getString(inPath);
			String outString = getString(outPath);
			
			StringBuilder sb = new StringBuilder();
			sb.append(status);
			sb.append(COMMA);
			sb.append(inString);
			sb.append(COMMA);
			sb.append(outString);
			sb.append(COMMA);
			sb.append(curAnnotations);
			sb.append("\n"); //$NON-NLS-1$
			String rowString = sb.toString();
			
			// Deduplication spans the whole export, so an identical row from another mapping is
			// also dropped.
			if (!alreadyExported(rowString)) {
				returnString += rowString;
			}
		}
		return returnString;
	}
	
	/**
	 * Joins the mapping's annotations as "key - value" pairs separated by ", ", skipping discovery
	 * annotations; two entries note=x and owner=y give the quoted field note - x, owner - y.
	 */
	private String getMapAnnotStr(EMap inAnnot) {
		String mapAnnotStr = ""; //$NON-NLS-1$
		
		Iterator it = inAnnot.entrySet().iterator(); 
		while(it.hasNext()) { 
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)it.next(); 
			if (DiscoveryAnnotationObject.isDiscoveryAnnotation(entry.getTypedKey()))
				continue;
	        String key = entry.getKey();
	        String value = entry.getValue(); 
	        if (mapAnnotStr.length() > 0) {
	        	mapAnnotStr += ", "; //$NON-NLS-1$
	        }
	        mapAnnotStr += key + " - " + value; 	  //$NON-NLS-1$
        }
		
		// With no remaining entries the string stays empty and wrapString returns an empty field
		// rather than a pair of quotes.
		mapAnnotStr = wrapString(mapAnnotStr);
		return mapAnnotStr;
	}

	/**
	 * Returns the CSV fields describing the object the given path points to.
	 * 
	 * @param path
	 * @return the comma separated fields
	 */
	private String getString(MSLPath path) {
		MSLPath inPath = path;
		String loc = ""; //$NON-NLS-1$
		String attr = ""; //$NON-NLS-1$
		String doc = ""; //$NON-NLS-1$
		String required = ""; //$NON-NLS-1$
		String datatype = ""; //$NON-NLS-1$
		String tableName = ""; //$NON-NLS-1$
		String tableOwner = ""; //$NON-NLS-1$
		List<String> primaryKey = new ArrayList<String>();
		String annotString = ""; //$NON-NLS-1$
		
		// The path is quoted first and the quoted text is then passed to
		// MSLConfigureSlash.returnSlash to form the location field.
		String fullixPath = wrapString(inPath.getFullXPath());
		loc = MSLConfigureSlash.returnSlash(fullixPath);

		// Fields are filled according to the type of object the path points to; for any other type
		// only the location is set and the rest stay empty.
		if (inPath.getResourceObject() instanceof Column) {

			Column column = (Column) inPath.getResourceObject();
			// The column name and description are quoted, but the table and schema names below are
			// not.
			attr = wrapString(column.getName());
			doc = wrapString(column.getDescription());

			// Assumes the column has a table and the table has a schema; a null at either point
			// throws, and performFinish reports it as an error.
			Table colTable = column.getTable();

			tableName = colTable.getName();
			
			annotString = getColumnAnnotationString(column);

			Schema schema = colTable.getSchema();

			tableOwner = schema.getName();

			// The key field lists every primary-key column of the owning table, whether or not
			// this column is one of them.
			List columnList = colTable.getColumns();
			for (int j = 0; j < columnList.size(); j++) {
				Column thisColumn = (Column) columnList.get(j);
				if (thisColumn.isPartOfPrimaryKey()) {
					primaryKey.add(thisColumn.getName());
				}
			}

			// Required is the inverse of nullable.
			if (column.isNullable()) {
				required = MappingExportUIPlugin
				.getString("MSLExportToCSVWizard.False"); //$NON-NLS-1$				
			} else {
				required = MappingExportUIPlugin
				.getString("MSLExportToCSVWizard.True"); //$NON-NLS-1$
			}

			// For a character or binary type with length 20 named VARCHAR this gives VARCHAR(20);
			// a length of 0, or any other type, gives the bare name.
			SQLDataType sqlDataType = column.getContainedType();
			int length = 0;
			if (sqlDataType != null) {
				if (sqlDataType instanceof CharacterStringDataType) {
					CharacterStringDataType charType = (CharacterStringDataType) sqlDataType;
					length = charType.getLength();
				} else if (sqlDataType instanceof BinaryStringDataType) {
					BinaryStringDataType binType = (BinaryStringDataType) sqlDataType;
					length = binType.getLength();
				}
				if (length != 0) {
					datatype = sqlDataType.getName() + "(" + length + ")"; //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					datatype = sqlDataType.getName();
				}
			} else if (column.getReferencedType() != null) {
				datatype = column.getReferencedType().getName();
			} else {
				datatype = ""; //$NON-NLS-1$
			}

		}

		else if (inPath.getResourceObject() instanceof Attribute) {
			// For a logical attribute the name is not quoted, while the description and data type
			// are; table, schema and key stay empty.
			Attribute newAttr = (Attribute) inPath.getResourceObject();
			attr = newAttr.getName();
			doc = wrapString(newAttr.getDescription());
			datatype = wrapString(newAttr.getDataType());
			annotString = getAttrAnnotationString(newAttr);

			if (newAttr.isRequired()) {
				required = MappingExportUIPlugin
				.getString("MSLExportToCSVWizard.True"); //$NON-NLS-1$
			} else {
				required = MappingExportUIPlugin
				.getString("MSLExportToCSVWizard.False"); //$NON-NLS-1$
			}
		}

		else if (inPath.getResourceObject() instanceof XSDElementDeclarationImpl) {
			// For an XML element the qualified name is the name field, and the schema column holds
			// the file name of the schema location.
			XSDElementDeclarationImpl xsdElement = (XSDElementDeclarationImpl) inPath
			.getResourceObject();
			attr = xsdElement.getQName();

			XSDAnnotation annotation = xsdElement.getAnnotation();

			XSDTypeDefinition dt = xsdElement.getType();
			datatype = getDataType(dt);

			XSDSchema xsdSchema = xsdElement.getSchema();
			tableOwner = getSchemaName(xsdSchema);

			// Required is the inverse of nillable.
			if (xsdElement.isNillable()) {
				required = MappingExportUIPlugin
				.getString("MSLExportToCSVWizard.False"); //$NON-NLS-1$
			} else {
				required = MappingExportUIPlugin
				.getString("MSLExportToCSVWizard.True"); //$NON-NLS-1$
			}

			doc = getDocumentation(annotation);
			annotString = getXSDAnnotations(annotation);
		} else if (inPath.getResourceObject() instanceof XSDAttributeDeclarationImpl) {

			// For an XML attribute, required and table name are left empty.
			XSDAttributeDeclarationImpl xsdAttribute = (XSDAttributeDeclarationImpl) inPath
			.getResourceObject();

			attr = xsdAttribute.getQName();

			XSDAnnotation annotation = xsdAttribute.getAnnotation();

			XSDTypeDefinition dt = xsdAttribute.getType();
			datatype = getDataType(dt);

			doc = getDocumentation(annotation);
			annotString = getXSDAnnotations(annotation);
			XSDSchema xsdSchema = xsdAttribute.getSchema();
			tableOwner = getSchemaName(xsdSchema);

		}

		// The key list is joined and quoted; an empty list gives an empty field.
		String primaryKeyValue = getKeyString(primaryKey);

		// Nine fields, matching the nine source or target columns of ColumnTitles.
		StringBuilder sb = new StringBuilder();
		sb.append(loc);
		sb.append(COMMA);
		sb.append(attr);
		sb.append(COMMA);
		sb.append(datatype);
		sb.append(COMMA);
		sb.append(required);
		sb.append(COMMA);
		sb.append(doc);
		sb.append(COMMA);
		sb.append(tableName);
		sb.append(COMMA);
		sb.append(tableOwner);
		sb.append(COMMA);
		sb.append(primaryKeyValue);
		sb.append(COMMA);
		sb.append(annotString);

		String info = sb.toString();

		return info;
	}

	/**
	 * Joins names with ", " and quotes the result; ["ID", "CODE"] gives the quoted field ID, CODE.
	 */
	private String getKeyString(List keyColumnList) {
		String keyString = ""; //$NON-NLS-1$

		for (int i = 0; i < keyColumnList.size(); i++) {
			String keyPartName = (String) keyColumnList.get(i);
			if (i > 0) {
				keyString += ", "; //$NON-NLS-1$
			}
			keyString += keyPartName;
		}
		keyString = wrapString(keyString);
		return keyString;
	}

	/**
	 * Serializes only the first element returned by getUserInformation with a null source; any
	 * exception is swallowed and the field stays empty.
	 */
	private String getDocumentation(XSDAnnotation inA) {
		String documentation = ""; //$NON-NLS-1$
		XSDAnnotation annot = inA;
		if (annot != null) {
			try {
				List<Element> documentationList = annot.getUserInformation(null);
				if (documentationList.size() > 0) {
					Element docElement = documentationList.get(0);
					if (docElement != null) {
						documentation = doSerialize(docElement);
					}
				}
			} catch (Exception e) {
			}
		}
		return documentation;
	}

	private String getDataType(XSDTypeDefinition dt) {
		String dataType = ""; //$NON-NLS-1$
		if (dt != null) {
			dataType = dt.getName();
		}

		return dataType;
	}

	/**
	 * Keeps the text after the last slash; "p/q/orders.xsd" gives "orders.xsd", and a location
	 * with no slash is kept whole because lastIndexOf returns -1.
	 */
	private String getSchemaName(XSDSchema inSchema) {
		String schemaName = ""; //$NON-NLS-1$
		if (inSchema != null) {
			String tempName = inSchema.getSchemaLocation();
			int lastSlash = tempName.lastIndexOf("/"); //$NON-NLS-1$
			schemaName = tempName.substring(lastSlash + 1);
		}
		return schemaName;
	}
	
	/**
	 * User-defined properties are read from the column's "UDP" EAnnotation.
	 */
	private String getColumnAnnotationString(Column inColumn) {
		String outString = ""; //$NON-NLS-1$
		EAnnotation ea = inColumn.getEAnnotation("UDP"); //$NON-NLS-1$
		outString = getAnnotString(ea);
		return outString;
	}
	
	/**
	 * Same as the column case, reading the attribute's "UDP" EAnnotation.
	 */
	private String getAttrAnnotationString(Attribute inAttribute) {
		String outString = ""; //$NON-NLS-1$
		EAnnotation ea = inAttribute.getEAnnotation("UDP"); //$NON-NLS-1$
		outString = getAnnotString(ea);
		return outString;
	}
	
	/**
	 * Joins the annotation details as "key - value" pairs and quotes the result; a missing
	 * annotation gives an empty field.
	 */
	private String getAnnotString(EAnnotation inEA) {
		String annotString = ""; //$NON-NLS-1$
		String key = ""; //$NON-NLS-1$
		String value = ""; //$NON-NLS-1$
		EAnnotation ea = inEA;
		if (ea != null) {
			Object[] eaDetails = ea.getDetails().toArray();
			for (int i = 0; i < eaDetails.length; i++) {
				Object mapEntry = eaDetails[i];
				if (mapEntry instanceof org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl) {
					// The separator is placed by array index, so it is added before every detail
					// entry after the first one.
					if (i > 0) {
						annotString += ", ";  //$NON-NLS-1$
					}
					key = ((org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl) mapEntry).getKey().toString();
					value = ((org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl) mapEntry).getValue().toString();
					annotString += key + " - " + value; //$NON-NLS-1$
				}
			}
		}
		annotString = wrapString(annotString);
		return annotString;
	}

	/**
	 * Emits one "source - text" pair for each user-information element, where text is the
	 * concatenated node values of the element's direct children; a separator goes before each
	 * source after the first.
	 */
	private String getXSDAnnotations(XSDAnnotation inA) {
		String outString = ""; //$NON-NLS-1$
		String key = ""; //$NON-NLS-1$
		String value = ""; //$NON-NLS-1$
		XSDAnnotation annot = inA;
		if (annot != null) {
			Set<String> sourceList = annot.getUserInformationSources();
			Iterator<String> sourceIterator = sourceList.iterator();
			while (sourceIterator.hasNext()) {
				String source = sourceIterator.next();
				key = source;
				if (key != null) {
					if (outString.length() > 0) {
						outString += ", "; //$NON-NLS-1$
					}

					// getUserInformation returns a raw list; the cast to Element is unchecked.
					@SuppressWarnings("unchecked")
					EList<Element> list = annot.getUserInformation(source);
					for (int j = 0; j < list.size(); j++) {
						Element element = list.get(j);
						NodeList nl = element.getChildNodes();
						value = ""; //$NON-NLS-1$
						for (int k = 0; k < nl.getLength(); k++) {
							Node thisNode = nl.item(k);
							String nodeValue = thisNode.getNodeValue();
							if (nodeValue != null) {
								value += nodeValue;
							}
						}
						outString += key + " - " + value; //$NON-NLS-1$
					}

				}
			}

		}
		outString = wrapString(outString);
		return outString;
	}

	/**
	 * We will add the selection page to the wizard.
	 */
	public void addPages() {
		// This page replaces the one created in init and is the page performFinish reads the URI
		// and path from.
		this.exportPage = new ExportToCSVFilePage("Title"); //$NON-NLS-1$
		addPage(exportPage);

	}

	/**
	 * The worker method. It writes the collected rows to the given file.
	 */
	void doFinish(File inFile, IProgressMonitor monitor) throws CoreException {

		// Writes allRowsString, which already holds the header, to the file as UTF-8, replacing
		// any existing content.
		final File file = inFile;

		monitor
		.beginTask(
				MappingExportUIPlugin
				.getString("MSLExportToCSVWizard.Creating") + file.getName(), 2); //$NON-NLS-1$
		// write the information
		try {
			String charSet = "UTF-8"; //$NON-NLS-1$
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(file), charSet));
			writer.write(allRowsString);
			writer.close();
		} catch (IOException e) {
			// An IOException is reported here and not rethrown, so the runnable in performFinish
			// completes normally and the wizard still closes.
			MessageDialog.openError(getShell(),
					MappingExportUIPlugin
					.getString("MSLExportToCSVWizard.Error"), //$NON-NLS-1$
					e.getMessage());
		}
		monitor.worked(1);
	}

	/**
	 * Concatenates the node values of the direct children; under DOM rules child elements have a
	 * null node value, so only text-like children contribute.
	 */
	private String doSerialize(Element element) throws IOException {
		String source = ""; //$NON-NLS-1$
		NodeList nl = element.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node thisNode = nl.item(i);
			String nodeValue = thisNode.getNodeValue();
			if (nodeValue != null) {
				source += nodeValue;
			}
		}
		
		source = wrapString(source);
		return source;

	}
	
	/**
	 * Returns an empty string for null or empty input; otherwise it doubles each quote and
	 * surrounds the text with quotes, so 5"x becomes "5""x". The quotes let a field contain commas
	 * without splitting the row.
	 */
	private String wrapString(String inString) {
		String outString = ""; //$NON-NLS-1$
		String tempString;
		
		if (inString != null && inString.length() > 0) {

			inString = inString.replaceAll("\"", doubleQuote);
			tempString = "\"" + inString + "\""; //$NON-NLS-1$ //$NON-NLS-2$
			outString = tempString;
		}
		return outString;
	}
	
	/**
	 * Scans the list of seen rows linearly; a new row is recorded before returning false, so a
	 * second identical row returns true.
	 */
	private boolean alreadyExported(String inString) {
		String currentRow = inString;
		String thisRow;
		
		for (int i = 0; i < returnList.size(); i++) {
			thisRow = returnList.get(i);
			if (thisRow.equals(currentRow)) {
				return true;
			}
		}
		
		returnList.add(currentRow);
		return false;
		
	}

}
