/*
 * Holds a node descriptor's data and titles and works out what each data view of its document
 * shows. Data view ids are stored as strings and turned into views only when getDataViews asks the
 * owning document. This lets a descriptor be built before or after the views it names.
 * getDatasByDataView orders a view's entries by their order number and maps each data id to this
 * descriptor's data through getDataByID.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Data;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataTitles;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataView;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Datas;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataViews;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Descriptor;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DescriptorLinkSets;

/**
 * A descriptor of a node: its data, titles and the ids of the data views (of its document) that show them.
 */
public class DescriptorImpl implements Descriptor {

	/**
	 * The owning document, used only to resolve data view ids; when it is null, no view is found.
	 */
	private final AccessPlanGraphDocument document;
	private String id;
	private String name;
	private String type;
	private DataTitles dataTitles;
	private Datas datas;
	private final List<String> dataViewIds = new ArrayList<String>();

	public DescriptorImpl(AccessPlanGraphDocument document) {
		this.document = document;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public DataTitles getDataTitles() {
		return dataTitles;
	}

	public void setDataTitles(DataTitles dataTitles) {
		this.dataTitles = dataTitles;
	}

	public Datas getDatas() {
		return datas;
	}

	public void setDatas(Datas datas) {
		this.datas = datas;
	}

	public void addDataViewId(String dataViewId) {
		dataViewIds.add(dataViewId);
	}

	/** The data views named by id, looked up in the document; ids it does not hold are skipped. */
	public DataViews getDataViews() {
		List<DataView> views = new ArrayList<DataView>();
		for (String viewId : dataViewIds) {
			DataView dv = document == null ? null : document.getDataViewByID(viewId);
			if (dv != null) {
				views.add(dv);
			}
		}
		// Builds a new collection on each call; for example, ids [v1, vx] with only v1 in the
		// document give one view.
		return new DataViewsImpl(views);
	}

	/** The data a view shows, in the view's order. */
	public Datas getDatasByDataView(DataView dv) {
		// Copied before sorting so the view's own list keeps its order. The elements must be
		// DataSeqImpl, as DataViewImpl holds them, and dv must not be null.
		List<DataSeqImpl> seqs = new ArrayList<DataSeqImpl>(dv.getDataSeqs());
		Collections.sort(seqs, new Comparator<DataSeqImpl>() {
			public int compare(DataSeqImpl a, DataSeqImpl b) {
				// Collections.sort is stable, so equal orders keep their list order; for example,
				// orders 2, 0, 1 for ids c, a, b give a, b, c.
				return Integer.compare(a.getOrder(), b.getOrder());
			}
		});
		List<Data> shown = new ArrayList<Data>();
		for (DataSeqImpl seq : seqs) {
			Data data = getDataByID(seq.getDataid());
			// Entries whose data id this descriptor lacks are dropped, so the result can be
			// shorter than the view.
			if (data != null) {
				shown.add(data);
			}
		}
		return new DatasImpl(shown);
	}

	public DescriptorLinkSets getDescriptorLinkSets() {
		return null;
	}

	public Data getDataByID(String ID) {
		if (datas != null) {
			for (DataIterator it = datas.iterator(); it.hasNext();) {
				Data data = it.next();
				// Returns the first match in list order; data without an id never matches.
				if (data.getId() != null && data.getId().equals(ID)) {
					return data;
				}
			}
		}
		return null;
	}

	public Data getDataByName(String name) {
		if (datas != null) {
			for (DataIterator it = datas.iterator(); it.hasNext();) {
				Data data = it.next();
				// Same scan by name, so with repeated names only the first is found.
				if (data.getName() != null && data.getName().equals(name)) {
					return data;
				}
			}
		}
		return null;
	}
}
