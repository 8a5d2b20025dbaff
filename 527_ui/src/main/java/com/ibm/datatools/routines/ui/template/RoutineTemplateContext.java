package com.ibm.datatools.routines.ui.template;

import com.ibm.datatools.routine.RoutinePlugin;

import java.util.Iterator;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.templates.DocumentTemplateContext;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;

public class RoutineTemplateContext extends DocumentTemplateContext {

  /**
   * @param type
   * @param document
   * @param position
   */
  public RoutineTemplateContext(TemplateContextType type, IDocument document, Position position) {
    super(type, document, position);
  }

  /**
   * @param type
   * @param document
   * @param offset
   * @param length
   */
  public RoutineTemplateContext(TemplateContextType type, IDocument document, int offset, int length) {
    super(type, document, offset, length);
  }

  /**
   * A template can be evaluated if its context type is one of the registered contexts.
   *
   * @param template
   */
  public boolean canEvaluate(Template template) {
    // A null template is rejected rather than dereferenced; the loop also ends false when no
    // contexts are registered.
    if (template != null) {
      String templateContext = template.getContextTypeId();
      // Each template is matched against the keys of the plugin's registered-context map, so a
      // template whose context id is not registered can never be evaluated here.
      for (Iterator<String> it = RoutinePlugin.getDefault().getRegisteredContextsMap().keySet().iterator(); it.hasNext();)
        if (templateContext.equals(it.next())) return true;
    }
    return false;
  }

}
