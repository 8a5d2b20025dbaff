// Part of the stand-in for the JET runtime (org.eclipse.jet): the tags the compiled templates use, of the
// control tag library (c:setVariable, c:if, c:iterate, c:get) and the Java tag library (java:class, java:merge).
package org.eclipse.jet.internal;

import org.eclipse.jet.BodyContentWriter;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagFactory;
import org.eclipse.jet.taglib.TagInfo;
import org.w3c.dom.NodeList;

public class ControlTags {

	public static final String CONTROL_TAGS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	public static final String JAVA_TAGS = "org.eclipse.jet.javaTags"; //$NON-NLS-1$

	public static class Factory implements TagFactory {
		public RuntimeTagElement createRuntimeTag(String namespace, String name, String qualifiedName, TagInfo tagInfo) {
			if (CONTROL_TAGS.equals(namespace)) {
				if ("setVariable".equals(name)) return new SetVariable(); //$NON-NLS-1$
				if ("if".equals(name)) return new If(); //$NON-NLS-1$
				if ("iterate".equals(name)) return new Iterate(); //$NON-NLS-1$
				if ("get".equals(name)) return new Get(); //$NON-NLS-1$
			} else if (JAVA_TAGS.equals(namespace)) {
				if ("class".equals(name)) return new JavaClass(); //$NON-NLS-1$
				if ("merge".equals(name)) return new Tag(); //$NON-NLS-1$
			}
			throw new JET2TagException("no tag " + qualifiedName + " in " + namespace); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** A tag without body nor work of its own (java:merge: the file is written whole, nothing is merged). */
	static class Tag implements RuntimeTagElement {
		TagInfo info;
		JET2Context context;
		JET2Writer out;
		Evaluator evaluator;

		public void setRuntimeParent(RuntimeTagElement parent) {
		}

		public void setTagInfo(TagInfo tagInfo) {
			this.info = tagInfo;
		}

		public void doStart(JET2Context context, JET2Writer out) {
			this.context = context;
			this.out = out;
			this.evaluator = new Evaluator(context);
			start();
		}

		void start() {
		}

		String attribute(String name) {
			String value = info.getAttribute(name);
			if (value == null)
				throw new JET2TagException(info + ": no attribute " + name); //$NON-NLS-1$
			return value;
		}

		public boolean okToProcessBody() {
			return false;
		}

		public void handleBodyContent(JET2Writer out) {
		}

		public void doEnd() {
		}
	}

	/** c:setVariable select var: the variable set to what the expression selects. */
	static class SetVariable extends Tag {
		void start() {
			context.setVariable(attribute("var"), evaluator.select(attribute("select"))); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** c:get select: the string value written. */
	static class Get extends Tag {
		void start() {
			out.write(evaluator.string(attribute("select"))); //$NON-NLS-1$
		}
	}

	/** c:if test: the body once when the test is true. */
	static class If extends Tag {
		private boolean body;

		void start() {
			body = evaluator.test(attribute("test")); //$NON-NLS-1$
		}

		public boolean okToProcessBody() {
			return body;
		}

		public void handleBodyContent(JET2Writer out) {
			body = false;
		}
	}

	/** c:iterate select var: the body once a selected node, the variable set to it; its former value back at the end. */
	static class Iterate extends Tag {
		private NodeList nodes;
		private int index;
		private String var;
		private Object former;

		void start() {
			nodes = evaluator.nodes(attribute("select")); //$NON-NLS-1$
			var = attribute("var"); //$NON-NLS-1$
			former = context.getVariable(var);
			index = 0;
			bind();
		}

		private void bind() {
			if (index < nodes.getLength())
				context.setVariable(var, nodes.item(index));
		}

		public boolean okToProcessBody() {
			return index < nodes.getLength();
		}

		public void handleBodyContent(JET2Writer out) {
			index++;
			bind();
		}

		public void doEnd() {
			if (former == null)
				context.removeVariable(var);
			else
				context.setVariable(var, former);
		}
	}

	/**
	 * java:class name package srcFolder template: the template run on the context, its text the Java file
	 * srcFolder/package/name.java (a package given with dots or slashes).
	 */
	static class JavaClass extends Tag {
		void start() {
			String name = evaluator.embedded(attribute("name")); //$NON-NLS-1$
			String pkg = evaluator.embedded(attribute("package")).replace('.', '/'); //$NON-NLS-1$
			String folder = evaluator.embedded(attribute("srcFolder")); //$NON-NLS-1$
			String templatePath = evaluator.embedded(attribute("template")); //$NON-NLS-1$
			JET2Template template = context.getTemplateLoader() == null ? null : context.getTemplateLoader().getTemplate(templatePath);
			if (template == null)
				throw new JET2TagException(info + ": no template " + templatePath); //$NON-NLS-1$
			StringBuilder path = new StringBuilder(folder);
			for (String segment : pkg.split("/")) { //$NON-NLS-1$
				if (segment.length() > 0)
					path.append('/').append(segment);
			}
			path.append('/').append(name).append(".java"); //$NON-NLS-1$
			BodyContentWriter text = new BodyContentWriter();
			template.generate(context, text);
			context.getFiles().put(path.toString(), text.getContent());
		}
	}
}
