package com.ibm.datatools.compare.ui.extensions.report.util;

import com.ibm.datatools.compare.IFeatureRenderer;
import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.compare.FeatureRendererRegistry;

import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Includes auxiliary methods to be used for creating reports
 */
public class ReportUtil {
	
    /**
     * Method for constructing the DDL statement for a given element. Using the
     * service from the DatabaseDefinition.
     * 
     * @param newSqlElement
     * @return
     */
    public static String getDDL(SQLObject newSqlElement) {
        // The early null return keeps the getName() call in the catch block from running on a null
        // element.
        if (newSqlElement == null)
            return null;
        try {
            EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(newSqlElement);
            // DDL is produced only when the root is a Database with a registered definition.
            // Otherwise the result is null.
            if (root instanceof Database) {
                Database dat = (Database) root;
                DatabaseDefinition def = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(dat);
                if (def != null) {
                    DDLGenerator ddlGenerator = def.getDDLGenerator();
                    ddlGenerator.getOptions(new SQLObject[] { newSqlElement });
                    String[] ddlText = ddlGenerator.createSQLObjects(new SQLObject[] { newSqlElement }, true, true,
                            new NullProgressMonitor());
                    StringBuffer allDDL = new StringBuffer(120);
                    for (int i = 0; i < ddlText.length; i++) {
                        // Each statement ends with ';' and a blank line. For example, ["A", "B"]
                        // gives "A;\n\nB;\n\n", and an empty array gives "".
                        allDDL.append(ddlText[i]).append(';').append('\n').append('\n');
                    }
                    return allDDL.toString();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and ends in a null return rather than an exception.
            Activator.logException("Change Report: unable to construct the DDL for " + newSqlElement.getName()
                    + " due to an error.", e);
        }
        return null;
    }
    
    /**
     * Gets the fully qualified name for an EObject
     * 
     * @param eObject the EObject
     * @return the fully qualified name
     */
    public static String getFullyQualifiedName(EObject eObject) {
        if (eObject instanceof ENamedElement) {
            // The object's name goes on the stack first, so it is popped last and ends the name.
            Stack<String> nameComponents = new Stack<String>();
            nameComponents.push(((ENamedElement) eObject).getName());

            List containers = ContainmentServiceImpl.INSTANCE.getAllContainers(eObject);
            // Walking the list backwards and popping the stack gives the list's own order. With
            // containers [A, B] and name T, the result is "A. B. T".
            for (ListIterator iter = containers.listIterator(containers.size()); iter.hasPrevious(); ) {
                Object c = iter.previous();
                if (c instanceof ENamedElement) {
                    // Containers that are not ENamedElements add nothing to the name.
                    nameComponents.push(((ENamedElement) c).getName());
                }
            }

            StringBuffer temp = new StringBuffer(80);
            boolean flag = false;
            while (!nameComponents.isEmpty()) {
                if (flag) {
                    // The separator is ". " with a space, unlike the plain "." used by
                    // getQualifiedName.
                    temp.append(". "); //$NON-NLS-1$
                }

                temp.append(nameComponents.pop());
                flag = true;
            }

            return temp.toString();
        } else if (eObject instanceof EAnnotation) {
            // Annotations get the generic constant here. Other unnamed objects get "---".
            return ANONYMOUS_ANNOTATION_OBJECT;
        }
        return "---";
    }
    
    /**
     * Returns a fully qualified name of the input EObject
     * @param obj
     * @return the fully qualified name
     */
    public static String getQualifiedName(EObject obj) {
        
        // obj must not be null, because a null obj reaches eClass() and throws.
        ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();

        String label = ""; //$NON-NLS-1$
        EObject container = obj;

        while (true) {

            //add the parent dot
            if (container != obj) {
                // Names are prepended while walking outward, so the result reads from the top
                // container down. For example, schema S, table T and column C give "S.T.C".
                label = "." + label; //$NON-NLS-1$
            }

            //attach the name or simple class name to the label
            if (container instanceof ENamedElement) {

                label = ((ENamedElement) container).getName() + label;
            } else {

                // Levels without a name show their EClass name in angle brackets, such as "<Foo>".
                label = "<" + container.eClass().getName() + ">" + label; //$NON-NLS-1$ //$NON-NLS-2$
            }

            //get the container, if there isn't one, break out of the loop
            container = service.getContainer(container);
            if (container == null) {
                break;
            }
        }

        return label;
    }

    /**
     * String representation for an object based on the information stores in the feature renderers
     * @param changed
     * @param feature
     * @param value
     * @return
     */
    public static String getRenderedString(EObject changed, EStructuralFeature feature, Object value) {
        // Returns null when no renderer is registered for changed.
        IFeatureRenderer renderer = FeatureRendererRegistry.INSTANCE.getProvider(changed);
        if (renderer != null) {
            return renderer.getValue(changed, feature, value);
        }
        return null;
    }
    
    
    public static String getAnnotationObjectName(EAnnotation annotation) {
        // Only the two BG sources get the BG label. Every other source gets the generic label,
        // including a null source, since equals is called on the literal.
        if ("BG_ASSIGN".equals(annotation.getSource()) ||
            "BG_GOVERNS_ASSIGN".equals(annotation.getSource())) {
            return ANONYMOUS_ANNOTATION_OBJECT_FOR_BG;            
        }
		return ANONYMOUS_ANNOTATION_OBJECT;
	}
    
    /**
     * Anonymous annotation object.
     */
	public static final String ANONYMOUS_ANNOTATION_OBJECT = "Anonymous annotation object"; //$NON-NLS-1$

	/**
     * BG Anonymous annotation object.
     */
	public static final String ANONYMOUS_ANNOTATION_OBJECT_FOR_BG = "Anonymous annotation object for BG terms"; //$NON-NLS-1$    
}
