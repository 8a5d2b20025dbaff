package com.ibm.datatools.adm.db2.luw.ui.internal.reorg;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex.ReorgPartitionClause;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The input of the reorg table task assistant: the selected tables and the clauses the
 * introduction page sets, each kept as the text it adds to the command (" INDEX i",
 * " ALLOW READ ACCESS", " USE tbsp" ...). A classic ("copy") reorg rebuilds the table, with its
 * temporary table space and long data; an in-place ("increment") reorg runs online and may leave
 * the table untruncated.
 */
public class ReorgTAInput extends PartitionedTAInput {

	private final List<Table> tables = new ArrayList<Table>();
	private String method = "copy"; //$NON-NLS-1$
	private String allow = ""; //$NON-NLS-1$
	private String index = ""; //$NON-NLS-1$
	private String truncate = ""; //$NON-NLS-1$
	private String tempData = ""; //$NON-NLS-1$
	private String indexScan = ""; //$NON-NLS-1$
	private String lobData = ""; //$NON-NLS-1$
	private String tempSpace = ""; //$NON-NLS-1$

	public ReorgTAInput(Object[] selObjs, String contrib_id) {
		super(selObjs[0], contrib_id);
		taName = IAManager.ReorgTAName;
		for (Object selObj : selObjs) {
			if (selObj instanceof Table) {
				tables.add((Table) selObj);
			}
		}
		instanceModel = new PartitionedInstance(cp);
		if (selObjs[0] instanceof LUWTable) {
			instanceModel.setTable((LUWTable) selObjs[0]);
		}
		instanceModel.setPartitionCommand(new ReorgPartitionClause(instanceModel));
		checkBoxListModel = new CheckBoxListSDClusterModel(cp);
		checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5);
		isValid = true;
	}

	public List<Table> getAllTables() {
		return tables;
	}

	public boolean isMultipleSelection() {
		return tables.size() > 1;
	}

	public List getSelObjects() {
		return tables;
	}

	/** One REORG TABLE command a table, in the clause order the command takes. */
	public String[] generateCommands() {
		String[] commands = new String[tables.size()];
		for (int i = 0; i < tables.size(); i++) {
			Table table = tables.get(i);
			StringBuilder command = new StringBuilder("REORG TABLE ") //$NON-NLS-1$
					.append(ModelPrimitives.delimitedIdentifier(table.getSchema().getName())).append('.')
					.append(ModelPrimitives.delimitedIdentifier(table.getName()));
			command.append(index);
			if ("increment".equals(method)) { //$NON-NLS-1$
				command.append(" INPLACE").append(allow).append(truncate).append(" START"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				command.append(allow).append(tempData).append(indexScan);
				if (lobData.length() > 0) {
					command.append(lobData).append(tempSpace);
				}
			}
			if (instanceModel.isPartitioned(false)) {
				command.append(instanceModel.generateCommands()[0]);
			}
			commands[i] = command.toString().trim();
		}
		return commands;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
		updated();
	}

	public String getAllow() {
		return allow;
	}

	public void setAllow(String allow) {
		this.allow = allow;
		updated();
	}

	public void setIndex(String index) {
		this.index = index;
		updated();
	}

	public void setTruncate(String truncate) {
		this.truncate = truncate;
		updated();
	}

	public void setTempData(String tempData) {
		this.tempData = tempData;
		updated();
	}

	public void setIndexScan(String indexScan) {
		this.indexScan = indexScan;
		updated();
	}

	public void setLobData(String lobData) {
		this.lobData = lobData;
		updated();
	}

	public void setTempSpace(String tempSpace) {
		this.tempSpace = tempSpace;
		updated();
	}

	/** Inputs of the same task are equal when they hold the same tables. */
	public boolean equals(Object obj) {
		if (obj instanceof TaskAssistantInput && contributor_id.equals(((TaskAssistantInput) obj).getContributorId())) {
			List others = ((TaskAssistantInput) obj).getSelObjects();
			return others.size() == tables.size() && others.containsAll(tables);
		}
		return false;
	}

	public int hashCode() {
		return tables.hashCode();
	}
}
