package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Map;

import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

/*
 * Purpose of this rule:
 *   Process all element definitions for attributes.
 * 
 */
public class AttributeElementRule extends AbstractRule
{
	public static final String ID = "LdmToUml.attributeElement.rule";
	public static final String NAME = "Attribute Element Rule";

	public AttributeElementRule()
	{
		super(ID, NAME);
	}

	public AttributeElementRule (String id, String name)
	{
		super(id, name);
	}

	@Override
	protected Object createTarget(ITransformContext context) throws Exception
	{
		// Flag to check if ReferencedDomains schema is created
		boolean refDomains = false;

		XSDElementDeclaration elm;
		String tnRaw;
		String typename;
		Attribute attr;
		Entity ent;

		// The ReferencedDomains schema is created at most once per session; this flag records
		// whether an earlier run has already registered it.
		if (SessionManager.getInstance().getSchema("ReferencedDomains") != null)
		{
			refDomains = true;
		}

		// Walks the attribute elements recorded in the session by index; element, type name and
		// attribute at the same index belong together.
		for (int i = 0; i < SessionManager.getInstance().getAttrElementInfoNum(); i++)
		{
			elm = SessionManager.getInstance().getAttrElement(i);

			tnRaw = SessionManager.getInstance().getTypename(i);
			typename = ModelUtility.getXmlName(tnRaw);
			attr = SessionManager.getInstance().getAttribute(i);
			ent = attr.getEntity();

			// Check if already simple type definition exists
			XSDSimpleTypeDefinition xstd = ModelUtility.findSimpleType(typename);

			// If a simple definition is found, element definition is made to refer to this definition.
			// If not, an anonymous simple type definition is created.
			if (xstd != null)
			{
				XSDSchema sch = elm.getSchema();
				XSDSchema refSch = xstd.getSchema();
				// A type from another schema is reachable only through a directive, so one is
				// added before the element refers to the type.
				if (refSch != sch)
				{
					// Create a schema directive to the reference schema
					ModelUtility.addSchemaDirective(sch, refSch);
				}
				elm.setTypeDefinition(xstd);
			}
			else
			{
				// When no named type exists, an anonymous type built from the raw type name is
				// tried first; only when that yields null is a named type placed in
				// ReferencedDomains.
				xstd = ModelUtility.createAnonymousSimpleType(tnRaw);
				if (xstd != null)
				{
					elm.setAnonymousTypeDefinition(xstd);
				}
				else
				{
					XSDSchema sch;
					if (!refDomains)
					{
						// Create this schema to hold all referenced data domains
						String sname = "ReferencedDomains";
						sch = XSDFactory.eINSTANCE.createXSDSchema();
						sch.setSchemaLocation(sname + ".xsd");
						String tn = sname + "/";
						tn = ModelUtility.getTargetNamespace(tn, context);
						sch.setTargetNamespace(tn);
						sch.setSchemaForSchemaQNamePrefix("xsd");

						// Set QNamePrefixToNamespaceMap
						Map qNamePrefixToNamespaceMap = sch.getQNamePrefixToNamespaceMap();
						if (qNamePrefixToNamespaceMap != null)
						{
							qNamePrefixToNamespaceMap.put(sch.getSchemaForSchemaQNamePrefix(), "http://www.w3.org/2001/XMLSchema");
							String utn = (String)(context.getPropertyValue("targetNamespace"));
							String utnp = (String)(context.getPropertyValue("targetNamespacePrefix"));
							// The user's prefix is used only when both the namespace and the
							// prefix are non-empty; otherwise the schema name itself serves as the
							// prefix.
							if ((utn != null)&&(!utn.equals(""))&&(utnp != null)&&(!utnp.equals("")))
							{
								qNamePrefixToNamespaceMap.put(utnp, sch.getTargetNamespace());
							}
							else
							{
								qNamePrefixToNamespaceMap.put(sname, sch.getTargetNamespace());
							}
						}
						sch.updateElement();

						SessionManager.getInstance().setSchema(sname, sch);

						refDomains = true;
					}

					// Create simple type before creating schema directive
					AtomicDomain dom = (AtomicDomain)LogicalUIPlugin.getDefault().getDomain(ent, typename);
					String bt;

					if (dom != null)
					{
						bt = dom.getBaseType(); 
					}
					else
					{
						// assume 'VARCHAR' is the base type when not set
						bt = "VARCHAR";
					}
					xstd = ModelUtility.createSimpleType(bt);
					xstd.setName(typename);
					// The schema is read back from the session so that it is found whether it was
					// created just now or by an earlier iteration.
					sch = SessionManager.getInstance().getSchema("ReferencedDomains");
					sch.getContents().add(xstd);

					// And then add schema directive
					XSDSchema elmSch = elm.getSchema();
					if (elmSch != sch)
					{
						ModelUtility.addSchemaDirective(elmSch, sch);
					}
					elm.setTypeDefinition(xstd);
				}
			}

			System.out.println("LdmToUml.attributeElement.rule is executed on Attribute Element: " + elm.getName());
		}

		return null;

	}

}
