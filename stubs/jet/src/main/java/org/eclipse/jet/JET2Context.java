// Stands in for JET's JET2Context (org.eclipse.jet): a template run's source model (an XML document), its
// variables, its tags, the loader of its transform's templates and the files its java:class tags made.
package org.eclipse.jet;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jet.internal.ControlTags;
import org.eclipse.jet.taglib.TagFactory;

public class JET2Context {

	private final Object source;
	private final Map<String, Object> variables = new HashMap<String, Object>();
	private final Map<String, String> files = new LinkedHashMap<String, String>();
	private final TagFactory tagFactory = new ControlTags.Factory();
	private JET2TemplateLoader templateLoader;

	public JET2Context(Object source) {
		this.source = source;
	}

	/** The model the templates' XPath expressions start at. */
	public Object getSource() {
		return source;
	}

	public TagFactory getTagFactory() {
		return tagFactory;
	}

	/** The variable's value (a node list, node, string, number or boolean); null when it is not set. */
	public Object getVariable(String name) {
		return variables.get(name);
	}

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	public void removeVariable(String name) {
		variables.remove(name);
	}

	public JET2TemplateLoader getTemplateLoader() {
		return templateLoader;
	}

	public void setTemplateLoader(JET2TemplateLoader templateLoader) {
		this.templateLoader = templateLoader;
	}

	/** The files made by the run: workspace path to text, in the order they were made. */
	public Map<String, String> getFiles() {
		return files;
	}
}
