package org.eclipse.jet.compiled;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2TemplateLoader;
import org.eclipse.jet.JET2TemplateLoaderExtension;

/**
 * Master loader for all templates within this project
 */
public class _jet_transformation implements JET2TemplateLoader, JET2TemplateLoaderExtension {
	/**
	 * TemplateFactoryMethod -- performs instantiation of single template
	 */
	private static final class TemplateFactoryMethod {
	
		private final String templatePath;
		private final String templateClass;
	
		/**
		 * TemplateFactoryMethod Constructor -- create a new template factory method
		 * 
		 * @param templatePath - a String representing the template path
		 * @param templateClass - a String representing the class name of the template
		 */
		public TemplateFactoryMethod(String templatePath, String templateClass) {
			this.templatePath = templatePath;
			this.templateClass = templateClass;
		}
		/**
		 * getTemplateClass method -- obtain the class name
		 * 
		 * @return templateClass - the class name of the template
		 */
		public String getTemplateClass() {
			return this.templateClass;
		}
		/**
		 * @return templatePath - the full path to the template
		 */
		public String getTemplatePath() {
			return this.templatePath;
		}
		/**
		 * @return template - the new template object, or null if it could not be created
		 */
		public JET2Template newTemplate() {
			JET2Template template = null;
			try {
				// Needs a public no-argument constructor on the named class, loaded through this
				// class's loader; every call returns a fresh instance, never a cached one.
				template = (JET2Template) Class.forName(templateClass).newInstance();
			}
			catch (InstantiationException e) {
			}
			catch (IllegalAccessException e) {
			}
			catch (ClassNotFoundException e) {
			}
			// A class that is missing, abstract or not accessible yields null here, and the
			// exception is dropped, so callers cannot tell that case from an unknown path.
			return template;
		}
	}
	
	/**
	 * Stays null until the first getTemplate call fills it, so the map is built once and only when
	 * needed.
	 */
	private Map pathToFactoryMap = null;
	/**
	 * Optional fallback loader; null means paths not listed here resolve to null.
	 */
	private JET2TemplateLoader delegate = null;
	
	/**
	 * getTemplate -- fetches a template of the given path
	 * 
	 * @return template - a new instance of the template, or null if none is found
	 */
	public JET2Template getTemplate(String templatePath) {
		// initialize
		if (pathToFactoryMap == null)
			initPathToFactoryMap();
		
		// Lookup is by exact string, so "templates/main.jet" matches but "/templates/main.jet" or
		// a different case does not.
		TemplateFactoryMethod factory = (TemplateFactoryMethod) this.pathToFactoryMap.get(templatePath);
		
		// unknown paths are passed to the delegate loader, if there is one
		return factory == null ? (this.delegate == null ? null : this.delegate.getTemplate(templatePath)) : factory.newTemplate();
	}
	
	/**
	 * addTemplate -- add the given template to the pathToFactoryMap
	 * 
	 * @param templatePath - template path
	 * @param templateClass - class name of the template
	 */
	private void addTemplate(String templatePath, String templateClass) {
		// A repeated path replaces the earlier entry, so the last class registered for a path
		// wins.
		this.pathToFactoryMap.put(templatePath, new TemplateFactoryMethod(templatePath, templateClass));
	}
	
	/**
	 * initPathToFactoryMap -- initialize a map of paths to their factories
	 * 
	 */
	private void initPathToFactoryMap() {
		// allocate map with a capacity of 22-element and add
		pathToFactoryMap = new HashMap(22);
		addTemplate("templates/GenJUnitForInterface.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenJUnitForInterface");
		addTemplate("templates/GenProcedureHandler.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenProcedureHandler");
		addTemplate("templates/GenProcedureInlineJUnit.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenProcedureInlineJUnit");
		addTemplate("templates/GenProcedureInlineSample.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenProcedureInlineSample");
		addTemplate("templates/GenProcedureInterface.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenProcedureInterface");
		addTemplate("templates/GenProcedureInterfaceJUnit.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenProcedureInterfaceJUnit");
		addTemplate("templates/GenProcedureInterfaceTest.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenProcedureInterfaceTest");
		addTemplate("templates/GenProcedureParmBean.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenProcedureParmBean");
		addTemplate("templates/GenSQLBean.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenSQLBean");
		addTemplate("templates/GenSampleUtil.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenSampleUtil");
		addTemplate("templates/GenStmtInlineJUnit.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenStmtInlineJUnit");
		addTemplate("templates/GenStmtInlineSample.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenStmtInlineSample");
		addTemplate("templates/GenStmtInterface.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenStmtInterface");
		addTemplate("templates/GenStmtInterfaceJUnit.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenStmtInterfaceJUnit");
		addTemplate("templates/GenStmtInterfaceTest.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenStmtInterfaceTest");
		addTemplate("templates/GenTableBean.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenTableBean");
		addTemplate("templates/GenTableInlineJUnit.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenTableInlineJUnit");
		addTemplate("templates/GenTableInlineSample.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenTableInlineSample");
		addTemplate("templates/GenTableInterface.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenTableInterface");
		addTemplate("templates/GenTableInterfaceJUnit.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenTableInterfaceJUnit");
		addTemplate("templates/GenTableInterfaceTest.jet", "com.ibm.datatools.javatool.transform.codegen._jet_GenTableInterfaceTest");
		addTemplate("templates/main.jet", "com.ibm.datatools.javatool.transform.codegen._jet_main");
	}
	
	/**
	 * @see org.eclipse.jet.JET2TemplateLoaderExtension#setDelegateLoader(org.eclipse.jet.JET2TemplateLoader)
	 */
	public void setDelegateLoader(JET2TemplateLoader _delegateLoader) {
		// Null is accepted and turns the fallback off.
		this.delegate = _delegateLoader;
	}
	/**
	 * @see org.eclipse.jet.JET2TemplateLoaderExtension#getDelegateLoader()
	 */
	public JET2TemplateLoader getDelegateLoader() {
		return this.delegate;
	}
}
