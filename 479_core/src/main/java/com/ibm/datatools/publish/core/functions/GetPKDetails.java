/*
 * XPath function that returns the URI of the primary key covering a single logical attribute or
 * table column. The URI is the key's resource URI joined by "#" to the key's fragment within that
 * resource. An attribute takes the key from its entity, and a column takes the first PrimaryKey
 * among its base table's constraints. Nodes outside a primary key, columns of views and any
 * failure give an empty string.
 */
package com.ibm.datatools.publish.core.functions;

import com.ibm.ccl.oda.emf.internal.l10n.Messages;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.impl.PrimaryKeyImpl;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jet.xpath.NodeSet;
import org.eclipse.jet.xpath.XPathFunction;
import org.eclipse.jet.xpath.XPathRuntimeException;

public class GetPKDetails implements XPathFunction{
	
	public static final String PRIMARYKEY_URI = "PrimaryKeyURI";
	private String info_type;
	
    public Object evaluate(List arguments) {		
		NodeSet set = validateFirstArgument(arguments);				
		Object answer = runQuery(set);
		return answer;
	}
	
	private String runQuery(NodeSet set) {
		String answer = "";		
		try {
			Iterator it = set.iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof Attribute) {
					Attribute attribute = (Attribute) obj;
					if (attribute.isPartOfPrimaryKey()) {
						// An attribute in a key uses its entity's primary key cast to
						// PrimaryKeyImpl; a key of another class throws and is caught below.
						PrimaryKeyImpl pk = (PrimaryKeyImpl) attribute.getEntity().getPrimaryKey();
						answer = pk.eResource().getURI().toString()
							+ "#" + pk.eResource().getURIFragment(pk);
					}
				} else if (obj instanceof Column) {
					Column column = (Column) obj;
					// View columns are excluded before the cast to BaseTable, so only base table
					// constraints are searched.
					if (column.isPartOfPrimaryKey() && !(column.getTable() instanceof ViewTable)){
						EList constraints = ((BaseTable) column.getTable()).getConstraints();
						// Only the first PrimaryKey constraint in list order is used, and the
						// break stops the search there.
						for(int i =0; i < constraints.size(); i++){
							if (constraints.get(i) instanceof PrimaryKey){
								PrimaryKey pk = (PrimaryKey) constraints.get(i);
								answer = pk.eResource().getURI().toString()
								+ "#" + pk.eResource().getURIFragment(pk);
								break;
							}
						}						
					}
					
				}  
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return answer;
	}
	

	
	private NodeSet validateFirstArgument(List arguments) {
		NodeSet nodes = null;
		Object arg = arguments.get(0);
		if (arg instanceof NodeSet) {
			nodes = (NodeSet) arg;
			int i = 0;
			i = nodes.size();
			if (i == 0 || i > 1){
				throw new XPathRuntimeException(Messages.context_invalid);
			}
			// The second argument must be present, or get(1) throws.
			arg = arguments.get(1);
			if (arg instanceof String) {
				info_type = (String)arg;
			}
		} else {
            throw new XPathRuntimeException(Messages.context_invalid);
        }
		return nodes;
	 }

}
