/*
 * Answers the skeleton request for one cached session. It finds the session's cache entry, picks
 * the adaptor that matches the model the entry holds, and gets the access plan skeleton, reusing
 * it when already cached. From the skeleton it builds the tabular, tree and miniplan view models,
 * the formatted SQL and the advisor recommendations, and stores each in the same entry under a
 * string key for later requests to read. Unlicensed skeletons get only the miniplan model. The
 * reply is an outline of the distinct node labels across all diagrams.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.APEAdaptorFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.APEExtenderFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.IAdaptor;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.IExtender;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AbstractProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Diagram;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.MiniplanStyleAccessPlan;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PropertySet;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.RecommendationInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.RecommendationType;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.TabularStyleAccessPlan;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.TreeStyleAccessPlan;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo;
import com.ibm.datatools.dsoe.ape.web.model.OutlineInfo;
import com.ibm.datatools.dsoe.ape.web.model.String_JT;
import com.ibm.datatools.dsoe.ape.web.services.IRequestHandler;
import com.ibm.datatools.dsoe.ape.web.util.SQLToHTML;
import com.ibm.datatools.dsoe.ape.web.util.Utility;
import com.ibm.datatools.dsoe.ape.web.util.WebLogger;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Request handler whose execute method fills the session's cache entry as a side effect and
 * returns only the label outline; the private builders are called from execute and never touch the
 * cache themselves.
 */
public class SkeletonRequestHandler implements IRequestHandler {
	/**
	 * Class name passed to WebLogger so traced exceptions name their source.
	 */
	private static String CLASSNAME = SkeletonRequestHandler.class.getName();

	/**
	 * Separator texts for joining cell segments; only the tabular builder uses COMMA and BLANK,
	 * while the tree and tabular builders use STRIKE.
	 */
	private static final String COMMA = ", "; //$NON-NLS-1$
	private static final String BLANK = " "; //$NON-NLS-1$
	private static final String STRIKE = " - "; //$NON-NLS-1$

	/**
	 * Command string that identifies this handler.
	 */
	public String getCommand() {
		return "SKELETON_SERVICE";
	}

	/**
	 * The input must be a String_JT whose value is the session key used for the cache lookup, the
	 * adaptor calls and the recommendation extraction; any other type fails the cast and reaches
	 * the outer Throwable catch, which wraps it in a ServerRuntimeException.
	 */
	public IJSONable execute(IJSONable input, Locale locale) throws ServerRuntimeException {
		final String METHODNAME = "execute(...)";

		try {
			String_JT request = (String_JT) input;

			//check cache data before the service
			CachedEntry entry = CacheService.getInstance().getEntry(request.getValue());
			// Without a cache entry there is nothing to build from, so the caller gets a localized
			// error instead of an empty outline.
			if (entry == null) {
				throw new ServerRuntimeException(PropMessages.getMessage(
						"NO_CACAHED_DATA_FOUND", locale));
			}
			//pick the adaptor matching the cached model
			IAdaptor adaptor = null;
			// When more than one model flag is set, the APG model wins over LUW, and LUW wins over
			// z/OS; an entry with none of them gets the same error as a missing entry.
			if (entry.isAPGModelAvailable()) {
				adaptor = APEAdaptorFinder.getInstance().getApgAdaptor();
			}else if (entry.isLUWAPEModelAvailable()) {
				adaptor = APEAdaptorFinder.getInstance().getLuwAPEAdaptor();
			}else if (entry.isZOSAPEModelAvailable()) {
				adaptor = APEAdaptorFinder.getInstance().getZosAPEAdaptor();
			}else {
				throw new ServerRuntimeException(PropMessages.getMessage(
						"NO_CACAHED_DATA_FOUND", locale));
			}

			// The skeleton is memoized in the entry, so the adaptor runs only on the first request
			// for a session and later requests reuse the stored object.
			AccessPlanGraphSkeletonInfo info = (AccessPlanGraphSkeletonInfo) entry
					.getValue("SKELETON_INFO");
			//cache the skeleton so it can be retrieved without waiting the service
			if (info == null) {
				info = adaptor.getAccessPlanGraphSkeleton(request
						.getValue(), locale);
				entry.put("SKELETON_INFO", info);
			}
			
			// All licensed-only building sits in its own try block, so a failure in any builder or
			// extender call is only logged; models stored before the failure stay in the entry and
			// the outline is still returned.
			if (info.isLicensed()) {
				try{
					//tabular plan
					LayoutInfo.TabularAccessPlan tabularPlans = buildTabularPlanModel(info, locale);
					// A null model means the skeleton carries no plan of that style, and no key is
					// written for it.
					if(tabularPlans != null){
						entry.put("TABULAR_PLAN_DATA", tabularPlans);
					}
					//Tree plan
					LayoutInfo.TreeAccessPlan treePlans = buildTreePlanModel(info, locale);
					if(treePlans != null){
						entry.put("TREE_PLAN_DATA", treePlans);
					}
					
					//Mini plan
					LayoutInfo.Miniplans miniplans = buildMiniplansModel(info, locale);
					if(miniplans != null){
						entry.put("MINI_PLAN_DATA", miniplans);
						
						//put the row data map to cache
						MiniplanStyleAccessPlan plan = info.getMiniplanStylePlans();
						// The row data map is cached only together with the miniplan model, under
						// its own key.
						if(plan != null && plan.getRowDataMap() != null){
							entry.put("MINI_PLAN_ROWDATA_MAP", plan.getRowDataMap());
						}
					}
					
					// Formatting and recommendations need the SQL object stored in the entry;
					// without it, only the three plan models are produced.
					SQL sql = (SQL) entry.getValue("SQL_OBJECT_KEY");
					if (sql != null) {
						IExtender extender = null;
						// Only the LUW and z/OS models have an extender; an APG entry leaves the
						// extender null and skips SQL formatting and recommendations.
						if (entry.isLUWAPEModelAvailable()) {
							extender = APEExtenderFinder.getInstance().getLuwExtender();
						}else if (entry.isZOSAPEModelAvailable()) {
							extender = APEExtenderFinder.getInstance().getZosExtender();
						}
						if (extender != null) {
							// Index 0 of the result is taken as the original SQL and index 1 as
							// the optimized SQL, and each is stored only if present and non-null;
							// a one-element array, for example, stores only the original text.
							String[] sqls = extender.formatSQL(sql);
							if (sqls != null && sqls.length > 0 && sqls[0] != null) {
								entry.put("FORMATTED_ORGINAL_SQL", sqls[0]);
							}
							if (sqls != null && sqls.length >= 2 && sqls[1] != null) {
								entry.put("FORMATTED_OPTIMIZED_SQL", sqls[1]);
							}
							
							// Both lists start empty; the anchors list is replaced only when the
							// extender returns at least one recommendation.
							List<LayoutInfo.AdvisorRecommendation> advisorRecommendations = new ArrayList<LayoutInfo.AdvisorRecommendation>();
							List<LayoutInfo.AdvisorRecommendationNodeAnchor> nodeAnchors = new ArrayList<LayoutInfo.AdvisorRecommendationNodeAnchor>(); 
							RecommendationInfo[] recommendations = extender.extractRecommendations(sql, request.getValue(), locale);
							if(recommendations != null && recommendations.length > 0){
								// Anchors are built from the whole array before the loop, so they
								// list node ids for every recommendation, including types the loop
								// below skips.
								nodeAnchors = buildRecommendationAnchors(recommendations);
								for(RecommendationInfo r: recommendations){
									LayoutInfo.AdvisorRecommendation advisorRec = new LayoutInfo.AdvisorRecommendation();
									// APA recommendations get up to two sections, explanation and
									// examples, each added only when its property has a non-empty
									// value.
									if(r.getRecommendationType() == RecommendationType.APA){
										advisorRec.setTemplate("ape/widgets/APARecommendationWidget");
										advisorRec.setTitle(r.getTitle());
										advisorRec.setDescription(r.getDescription());
										AtomicProperty prop = (AtomicProperty) r.getPropertyByName("explanation");
										if(prop != null && !Utility.isEmptyString(prop.getValue())){
											LayoutInfo.AdvisorRecommendationSection section = new LayoutInfo.AdvisorRecommendationSection();
											section.setTitle(PropMessages.getMessage("APA_EXPLANATION_SECTION_TITLE", locale));
											section.setDescription(prop.getValue());
											advisorRec.getSections().add(section);
										}
										AtomicProperty examplesProp = (AtomicProperty) r.getPropertyByName("examples");
										if(examplesProp != null && !Utility.isEmptyString(examplesProp.getValue())){
											LayoutInfo.AdvisorRecommendationSection section = new LayoutInfo.AdvisorRecommendationSection();
											section.setTitle(PropMessages.getMessage("APA_EXAMPLE_SCETION_TITLE", locale));
											section.setDescription(examplesProp.getValue());
											advisorRec.getSections().add(section);
										}
										advisorRec.getNodeIds().addAll(r.getAssociatedNodeIds());
										advisorRecommendations.add(advisorRec);
									}else if(r.getRecommendationType() == RecommendationType.SA){
										advisorRec.setTemplate("ape/widgets/SARecommendationWidget");
										advisorRec.setTitle(r.getTitle());
										advisorRec.setDescription(r.getDescription());
										
										List<AbstractProperty> props = r.getProperties();
										if(props != null){
											for(AbstractProperty prop: props){
												if(prop instanceof PropertySet){
													PropertySet set = (PropertySet ) prop;
													// An empty set name marks the set whose runstats
													// command becomes the recommendation's own DDL, not
													// a section.
													if(Utility.isEmptyString(set.getName())){
														//ddl
														AtomicProperty cmdProp = (AtomicProperty)set.getPropertyByName("SA_RUNSTATS_COMMAND");
														if(cmdProp != null && !Utility.isEmptyString(cmdProp.getValue())){
															String ddl = new StringBuilder().append(cmdProp.getValue()).toString();
															// The command text is converted to HTML before it is
															// stored, so the widget receives markup, not raw
															// SQL.
															ddl = SQLToHTML.convert(ddl, false);
															advisorRec.setDdl(ddl);
														}
													}else{
														if(set.getName().equals("SA_COMPLETE")){
															LayoutInfo.AdvisorRecommendationSection section = new LayoutInfo.AdvisorRecommendationSection();
															section.setTitle(PropMessages.getMessage("SA_COMPLETE_SECTION_TITLE", locale));
															AtomicProperty descProp = (AtomicProperty) set.getPropertyByName("SA_DESC");
															if(descProp != null && !Utility.isEmptyString(descProp.getValue())){
																section.setDescription(descProp.getValue());
															}
															AtomicProperty cmdProp = (AtomicProperty)set.getPropertyByName("SA_RUNSTATS_COMMAND");
															if(cmdProp != null && !Utility.isEmptyString(cmdProp.getValue())){
																String ddl = new StringBuilder().append(cmdProp.getValue()).toString();
																ddl = SQLToHTML.convert(ddl, false);
																// Inside a section the command is stored in the
																// props map under "ddl", not through setDdl.
																section.getProps().put("ddl",ddl);
															}
															advisorRec.getSections().add(section);
														}else if(set.getName().equals("SA_REPAIR")){
															LayoutInfo.AdvisorRecommendationSection section = new LayoutInfo.AdvisorRecommendationSection();
															section.setTitle(PropMessages.getMessage("SA_REPAIR_SECTION_TITLE", locale));
															AtomicProperty descProp = (AtomicProperty) set.getPropertyByName("SA_DESC");
															if(descProp != null && !Utility.isEmptyString(descProp.getValue())){
																section.setDescription(descProp.getValue());
															}
															AtomicProperty cmdProp = (AtomicProperty)set.getPropertyByName("SA_RUNSTATS_COMMAND");
															if(cmdProp != null && !Utility.isEmptyString(cmdProp.getValue())){
																String ddl = new StringBuilder().append(cmdProp.getValue()).toString();
																ddl = SQLToHTML.convert(ddl, false);
																section.getProps().put("ddl", ddl);
															}
															advisorRec.getSections().add(section);
														}
													}
												}
											}
										}
										advisorRec.getNodeIds().addAll(r.getAssociatedNodeIds());
										advisorRecommendations.add(advisorRec);
									}else if(r.getRecommendationType() == RecommendationType.IA){
										// IA recommendations carry nested table and index sets, so
										// their conversion is done in a separate method.
										advisorRecommendations.add(parseIARecommendation(r, locale));
									}
								}
							}
							
							// Recommendations and anchors are stored only if at least one APA, SA
							// or IA recommendation was converted; an array holding only other
							// types writes neither key.
							if(advisorRecommendations.size() > 0){
								entry.put("RECOMMENDATIONS", advisorRecommendations);
								entry.put("RECOMMENDATION_ANCHORS", nodeAnchors);
							}
						}
					}
				}catch (Throwable e) {
					e.printStackTrace();
					if (WebLogger.isTraceEnabled()) {
						WebLogger.exception(CLASSNAME, METHODNAME, e);
					}
				}
			}
			// Unlicensed skeletons still get the miniplan model and its row data map, but no
			// tabular or tree plan, formatted SQL or recommendations.
			if(!info.isLicensed() && info.getMiniplanStylePlans() != null){
				//Mini plan
				LayoutInfo.Miniplans miniplans = buildMiniplansModel(info, locale);
				if(miniplans != null){
					entry.put("MINI_PLAN_DATA", miniplans);
					
					//put the row data map to cache
					MiniplanStyleAccessPlan plan = info.getMiniplanStylePlans();
					if(plan != null && plan.getRowDataMap() != null){
						entry.put("MINI_PLAN_ROWDATA_MAP", plan.getRowDataMap());
					}
				}
			}
			//generate the node label list of the diagram and return back to the client.
			OutlineInfo outline = new OutlineInfo();
			outline.setSessionId(request.getValue());
			List<String> ids = new ArrayList<String>();
			List<String> label1s = new ArrayList<String>();
			List<String> label2s = new ArrayList<String>();
			List<String> label3s = new ArrayList<String>();
			List<String> label4s = new ArrayList<String>();
			
			List<Diagram> diagrams = info.getDiagrams();
			// Duplicates are removed with List.contains, which keeps first-seen order; for
			// example, two nodes both numbered 3 produce a single "(3)" in ids.
			for(Diagram diagram:diagrams){
				List<Node> nodes = diagram.getAllNodes();
				for(Node node:nodes){
					String nid = node.getNumberLabel();
					if(!Utility.isEmptyString(nid)){
						// Number labels are wrapped in parentheses before the duplicate check, so
						// "7" is stored and compared as "(7)".
						nid = new StringBuilder("(").append(nid).append(")").toString();
						if(!ids.contains(nid)){
							ids.add(nid);
						}
					}
					String label1 = node.getNameLabel();
					if(!Utility.isEmptyString(label1)){
						if(!label1s.contains(label1)){
							label1s.add(label1);
						}
					}
					// The subheading, total cost and I/O cost labels are passed through
					// Utility.getSubheadingMessage with the locale before being checked for
					// emptiness and duplicates.
					String label2 = Utility.getSubheadingMessage(node.getSubheadingLabel(),locale);
					if(!Utility.isEmptyString(label2)){
						if(!label2s.contains(label2)){
							label2s.add(label2);
						}
					}
					String label3 = Utility.getSubheadingMessage(node.getTotalCostLabel(), locale);
					if(!Utility.isEmptyString(label3)){
						if(!label3s.contains(label3)){
							label3s.add(label3);
						}
					}
					String label4 = Utility.getSubheadingMessage(node.getIoCostLabel(), locale);
					if(!Utility.isEmptyString(label4)){
						if(!label4s.contains(label4)){
							label4s.add(label4);
						}
					}
				}
			}
			
			outline.setIds(ids);
			outline.setLabel1s(label1s);
			outline.setLabel2s(label2s);
			outline.setLabel3s(label3s);
			outline.setLabel4s(label4s);
			
			return outline;
		} catch (ServerRuntimeException e) {
			if (WebLogger.isTraceEnabled()) {
				WebLogger.exception(CLASSNAME, METHODNAME, e);
			}
			throw e;
		} catch (Throwable e) {
			if (WebLogger.isTraceEnabled()) {
				WebLogger.exception(CLASSNAME, METHODNAME, e);
			}
			throw new ServerRuntimeException(e);
		}

	}

	/**
	 * Inverts the recommendation-to-node links into node-to-advisor tags; for example, an APA on
	 * nodes 1 and 2 plus an IA on node 2 gives anchors 1:[APA] and 2:[APA, IA].
	 */
	private List<LayoutInfo.AdvisorRecommendationNodeAnchor> buildRecommendationAnchors(
			RecommendationInfo[] recommendations) {
		List<LayoutInfo.AdvisorRecommendationNodeAnchor> anchors = new ArrayList<LayoutInfo.AdvisorRecommendationNodeAnchor>();
		if(recommendations == null || recommendations.length == 0){
			return anchors;
		}
		// A Hashtable rejects null keys, so a null node id throws NullPointerException; its key
		// order is also not insertion order, so the order of anchors is unspecified.
		Map<String, List<String>> maps = new Hashtable<String, List<String>>();
		for(RecommendationInfo r: recommendations){
			List<String> nodeids = r.getAssociatedNodeIds();
			for(String nodeid: nodeids){
				List<String> advisors = maps.get(nodeid);
				// Every node id gets an entry, even one whose recommendation type is none of the
				// three below, which yields an anchor with an empty advisor list.
				if(advisors == null){
					advisors = new ArrayList<String>();
					maps.put(nodeid, advisors);
				}
				// Each tag is added at most once per node, however many recommendations of that
				// type point at it.
				if(r.getRecommendationType() == RecommendationType.APA){
					if(!advisors.contains("APA")){
						advisors.add("APA");
					}
				}else if(r.getRecommendationType() == RecommendationType.SA){
					if(!advisors.contains("SA")){
						advisors.add("SA");
					}
				}else if(r.getRecommendationType() == RecommendationType.IA){
					if(!advisors.contains("IA")){
						advisors.add("IA");
					}
				}
			}
		}
		Set<String> keys = maps.keySet();
		for(String key: keys){
			LayoutInfo.AdvisorRecommendationNodeAnchor anchor = new LayoutInfo.AdvisorRecommendationNodeAnchor();
			anchor.setNodeId(key);
			anchor.getAdvisors().addAll(maps.get(key));
			anchors.add(anchor);
		}
		
		return anchors;
	}

	/**
	 * Expects the first property to be a set of table sets, each holding one set per index, and
	 * the second property to be the DDL text.
	 */
	private LayoutInfo.AdvisorRecommendation parseIARecommendation(RecommendationInfo r, Locale locale) {
		LayoutInfo.AdvisorRecommendation model = new LayoutInfo.AdvisorRecommendation();
		model.setTemplate("ape/widgets/IARecommendationWidget");
		model.setTitle(r.getTitle());
		model.setDescription(r.getDescription());
		//the first property holds the tables, the second one the ddl
		if(r.getProperties() !=null && r.getProperties().size() > 0){
			PropertySet set = (PropertySet) r.getProperties().get(0);
			List<AbstractProperty> children = set.getElements();
			for(AbstractProperty child: children){
				// Each table becomes one section titled with the table name, with its index
				// details rendered as HTML under the "indexes" prop.
				PropertySet table = (PropertySet) child;
				//generate a section for the table
				LayoutInfo.AdvisorRecommendationSection section = new LayoutInfo.AdvisorRecommendationSection();
				section.setTitle(table.getName());
				section.getProps().put("indexes", generateTableIndexHTML(table, locale));
				model.getSections().add(section);
			}
			// The DDL is read by position, not by name, and is converted to HTML only when
			// non-empty.
			AtomicProperty property = (AtomicProperty) r.getProperties().get(1);
			if(property != null && !Utility.isEmptyString(property.getValue())){
				String ddl = new StringBuilder().append(property.getValue()).toString();
				ddl = SQLToHTML.convert(ddl, false);
				model.setDdl(ddl);
			}
			
		}
		model.getNodeIds().addAll(r.getAssociatedNodeIds());
		return model;
	}

	/**
	 * Renders one table's indexes as an HTML table with localized Name and Value headers; each
	 * index adds a shaded title row and then seven label/value rows.
	 */
	private String generateTableIndexHTML(PropertySet table, Locale locale) {
		StringBuffer html = new StringBuffer();
		html.append("<table class='podTable' cellspacing='0' cellpadding='0' style='width:98%;padding-right:24px;TABLE-LAYOUT:fixed;;word-break:break-all'>");
		html.append("<tr>");
			html.append(new StringBuilder("<th>").append(PropMessages.getMessage("NAME",locale)).append("</th>").toString());
			html.append(new StringBuilder("<th>").append(PropMessages.getMessage("VALUE",locale)).append("</th>").toString());
		html.append("</tr>");
		//loop over all indexes 
		List<AbstractProperty> children = table.getElements();
		for(AbstractProperty child:children){
			PropertySet index = (PropertySet)child;
			String creator = "";
			String name = "";
			AtomicProperty prop = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_CREATE");
			if(prop != null){
				// Null values become "" before Utility.getHTMLValue, so the qualified name is
				// assembled only from non-null strings.
				creator = Utility.getHTMLValue((prop.getValue()==null)?"":prop.getValue());
			}
			AtomicProperty prop1 = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_OBJECT_NAME");
			if(prop1 != null){
				name = Utility.getHTMLValue((prop1.getValue() == null)?"":prop1.getValue());
			}
			String fullName = "";
			// The name is qualified only when a creator exists; creator "ADMIN" and name "IX1"
			// give "ADMIN.IX1", and an empty creator gives "IX1".
			if(Utility.isEmptyString(creator)){
				fullName = name;
			}else{
				fullName = new StringBuilder(creator).append(".").append(name).toString();
			}
			html.append("<tr style='background:#FAFAFA'>");
				html.append("<td colspan='2'>");
				html.append("<span class='propTableSeparator' nowrap='nowrap'>");
				html.append(new StringBuilder("&nbsp;&nbsp;").append(fullName).append("&nbsp;").toString());
				html.append("</span>");
				html.append("</td>");
			html.append("</tr>");
			
			html.append("<tr>");
				// The label cell text is the localized message for the property key, and the value
				// cell takes its alignment from the property; a missing property leaves an empty
				// cell so the row keeps two columns.
				html.append(new StringBuilder("<td width='180' title='' nowrap='nowrap'>").append(PropMessages.getMessage("IA_TABLE_COL_ACTION",locale)).append("</td>").toString());
				AtomicProperty actionProp = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_ACTION");
				if(actionProp != null){
					html.append(new StringBuilder("<td align='").append(actionProp.getAlignment()).append("'>").toString());
					html.append(Utility.getHTMLValue((actionProp.getValue() == null)?"":actionProp.getValue()));
					html.append("</td>");
				}else{
					html.append("<td></td>");
				}
			html.append("</tr>");
			
			html.append("<tr>");
				html.append(new StringBuilder("<td width='180' title='' nowrap='nowrap'>").append(PropMessages.getMessage("IA_TABLE_COL_INDEX_COLUMNS",locale)).append("</td>").toString());
				AtomicProperty indexColumnsProp = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_INDEX_COLUMNS");
				if(indexColumnsProp != null){
					html.append(new StringBuilder("<td align='").append(indexColumnsProp.getAlignment()).append("'>").toString());
					html.append(Utility.getHTMLValue((indexColumnsProp.getValue() == null)?"":indexColumnsProp.getValue()));
					html.append("</td>");
				}else{
					html.append("<td></td>");
				}
			html.append("</tr>");
			
			html.append("<tr>");
				html.append(new StringBuilder("<td width='180' title='' nowrap='nowrap'>").append(PropMessages.getMessage("IA_TABLE_COL_INCLUDE_COLUMNS",locale)).append("</td>").toString());
				AtomicProperty includeColumnsProp = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_INCLUDE_COLUMNS");
				if(includeColumnsProp != null){
					html.append(new StringBuilder("<td align='").append(includeColumnsProp.getAlignment()).append("'>").toString());
					html.append(Utility.getHTMLValue((includeColumnsProp.getValue() == null)?"":includeColumnsProp.getValue()));
					html.append("</td>");
				}else{
					html.append("<td></td>");
				}
			html.append("</tr>");
			
			html.append("<tr>");
			html.append(new StringBuilder("<td width='180' title='' nowrap='nowrap'>").append(PropMessages.getMessage("IA_TABLE_COL_OLD_INDEX_COLUMNS",locale)).append("</td>").toString());
			AtomicProperty oldIndexColumnsProp = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_OLD_INDEX_COLUMNS");
			if(oldIndexColumnsProp != null){
				html.append(new StringBuilder("<td align='").append(oldIndexColumnsProp.getAlignment()).append("'>").toString());
				html.append(Utility.getHTMLValue((oldIndexColumnsProp.getValue() == null)?"":oldIndexColumnsProp.getValue()));
				html.append("</td>");
			}else{
				html.append("<td></td>");
			}
			html.append("</tr>");
			
			html.append("<tr>");
			html.append(new StringBuilder("<td width='180' title='' nowrap='nowrap'>").append(PropMessages.getMessage("IA_TABLE_COL_OLD_INCLUDE_COLUMNS",locale)).append("</td>").toString());
			AtomicProperty oldIncludeColumnsProp = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_OLD_INCLUDE_COLUMNS");
			if(oldIncludeColumnsProp != null){
				html.append(new StringBuilder("<td align='").append(oldIncludeColumnsProp.getAlignment()).append("'>").toString());
				html.append(Utility.getHTMLValue((oldIncludeColumnsProp.getValue() == null)?"":oldIncludeColumnsProp.getValue()));
				html.append("</td>");
			}else{
				html.append("<td></td>");
			}
			html.append("</tr>");
			
			html.append("<tr>");
				html.append(new StringBuilder("<td width='180' title='' nowrap='nowrap'>").append(PropMessages.getMessage("IA_TABLE_COL_UNIQUE",locale)).append("</td>").toString());
				AtomicProperty uniqueProp = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_UNIQUE");
				if(uniqueProp != null){
					html.append(new StringBuilder("<td align='").append(uniqueProp.getAlignment()).append("'>").toString());
					html.append(Utility.getHTMLValue((uniqueProp.getValue() == null)?"":uniqueProp.getValue()));
					html.append("</td>");
				}else{
					html.append("<td></td>");
				}
			html.append("</tr>");
			
			html.append("<tr>");
				html.append(new StringBuilder("<td width='180' title='' nowrap='nowrap'>").append(PropMessages.getMessage("IA_TABLE_COL_DISK_SPACE",locale)).append("</td>").toString());
				AtomicProperty diskSpaceProp = (AtomicProperty) index.getPropertyByName("IA_TABLE_COL_DISK_SPACE");
				if(diskSpaceProp != null){
					html.append(new StringBuilder("<td align='").append(diskSpaceProp.getAlignment()).append("'>").toString());
					html.append(Utility.getHTMLValue((diskSpaceProp.getValue() == null)?"":diskSpaceProp.getValue()));
					html.append("</td>");
				}else{
					html.append("<td></td>");
				}
			html.append("</tr>");
		}
		html.append("</table>");
		return html.toString();
	}

	/**
	 * Returns null when there is no miniplan-style plan, which tells execute to skip the cache
	 * write.
	 */
	private LayoutInfo.Miniplans buildMiniplansModel(
			AccessPlanGraphSkeletonInfo input, Locale locale) {
		if (input == null || input.getMiniplanStylePlans() == null) {
			return null;
		}
		LayoutInfo.Miniplans model = new LayoutInfo.Miniplans();
		MiniplanStyleAccessPlan plan = input.getMiniplanStylePlans();

		//parse the column data
		List<MiniplanStyleAccessPlan.ColumnInfo> columns = plan.getColumns();
		for (MiniplanStyleAccessPlan.ColumnInfo c : columns) {
			LayoutInfo.MiniplanColumnInfo columnInfo = new LayoutInfo.MiniplanColumnInfo();
			columnInfo.setField(c.getField());
			// Names starting with "%" are treated as message keys and moved into the miniplan
			// namespace, so "%COST" is looked up as "%MINIPLAN_COST"; other names are shown as
			// given.
			String messageKey = c.getName();
			if(messageKey != null && messageKey.startsWith("%")){
				messageKey = new StringBuilder("%MINIPLAN_").append(messageKey.substring(1, messageKey.length())).toString();
				columnInfo.setName(PropMessages.getMessage(messageKey, locale));
			}else{
				columnInfo.setName(c.getName());
			}
			// Widths are scaled by 1.5 and truncated, so 100 becomes 150 and 35 becomes 52.
			columnInfo.setWidth((int) ((c.getWidth()) * 1.5));
			columnInfo.setAlignment(c.getAlign());
			model.getColumns().add(columnInfo);
		}

		//Parse the row data
		List<MiniplanStyleAccessPlan.Row> stack1 = new ArrayList<MiniplanStyleAccessPlan.Row>();
		List<LayoutInfo.MiniplanRow> stack2 = new ArrayList<LayoutInfo.MiniplanRow>();
		//parse first layer node 
		List<MiniplanStyleAccessPlan.Row> rows = plan.getRows();
		// Top-level rows are added to the flat row list first, so every top-level row comes before
		// any child.
		for (MiniplanStyleAccessPlan.Row row : rows) {
			LayoutInfo.MiniplanRow rowModel = generateMiniplanRow(row, locale);
			model.getRows().add(rowModel);
			stack1.add(row);
			stack2.add(rowModel);
		}
		//parse the children in seq order
		while (!stack1.isEmpty()) {
			MiniplanStyleAccessPlan.Row row = stack1.get(0);
			stack1.remove(0);
			LayoutInfo.MiniplanRow rowModel = stack2.get(0);
			stack2.remove(0);

			List<MiniplanStyleAccessPlan.Row> children = row.getChildren();
			// Each child is linked to its parent model and also appended to the flat list, so the
			// flat list holds every row of the tree in breadth-first order.
			for (MiniplanStyleAccessPlan.Row child : children) {
				LayoutInfo.MiniplanRow childModel = generateMiniplanRow(child, locale);
				rowModel.addChild(childModel);
				model.getRows().add(childModel);

				stack1.add(child);
				stack2.add(childModel);
			}
		}
		//mark the first node as root
		if(model.getRows().size() > 0){
			LayoutInfo.MiniplanRow root = (LayoutInfo.MiniplanRow) model.getRows().get(0);
			root.getCells().put("type", "root");
		}
		return model;
	}

	/**
	 * Builds one miniplan row: each cell's display value is localized, and any segments are joined
	 * and appended to it; the id and nodeid cells are written last and overwrite cells with those
	 * names.
	 */
	private LayoutInfo.MiniplanRow generateMiniplanRow(MiniplanStyleAccessPlan.Row target, Locale locale) {
		LayoutInfo.MiniplanRow row = new LayoutInfo.MiniplanRow();
		row.setNodeid(target.getGraphNodeId());
		Map<String, MiniplanStyleAccessPlan.Cell> cells = target.getCells();
		Set<String> keys = cells.keySet();
		for (String key : keys) {
			MiniplanStyleAccessPlan.Cell c = cells.get(key);
			String dvalue = c.getValueToDisplay();
			{
				// The first non-empty segment is appended with no separator; later ones get " "
				// for BLANK, ", " for COMMA, nothing when the separator is empty, and " - " for
				// STRIKE or any other separator.
				if (c.getSegments().size() > 0) {
					StringBuffer buf = new StringBuffer();
					boolean leading = true;
					for (MiniplanStyleAccessPlan.Segment s : c.getSegments()) {
						if (leading) {
							if (!Utility.isEmptyString(s.getValue())) {
								buf.append(PropMessages.getMessage(s.getValue(), locale));
								leading = false;
							}
						} else if (!Utility.isEmptyString(s.getValue())) {
							if (Utility.isEmptyString(s.getSeparator())) {
								buf.append(new StringBuilder().append(
										PropMessages.getMessage(s.getValue(), locale)).toString());
							} else if (s.getSeparator().trim().equalsIgnoreCase("BLANK")) {
								buf.append(new StringBuilder(" ").append(
										PropMessages.getMessage(s.getValue(), locale)).toString());
							} else if (s.getSeparator().trim().equalsIgnoreCase("COMMA")) {
								buf.append(new StringBuilder(", ").append(
										PropMessages.getMessage(s.getValue(), locale)).toString());
							} else if (s.getSeparator().trim().equalsIgnoreCase("STRIKE")) {
								buf.append(new StringBuilder(" - ").append(
										PropMessages.getMessage(s.getValue(), locale)).toString());
							} else {
								buf.append(new StringBuilder(" - ").append(
										PropMessages.getMessage(s.getValue(), locale)).toString());
							}
						}
					}
					// With segments, the localized display value is always followed by the joined
					// text; for example "%A" with segments "%B" and COMMA-separated "%C" gives
					// msg(%A)+msg(%B)+", "+msg(%C).
					if(dvalue != null && dvalue.trim().startsWith("%")){
						dvalue = new StringBuilder(PropMessages.getMessage(dvalue, locale)).append(buf.toString()).toString();
					}else{
						dvalue = new StringBuilder(String.valueOf(PropMessages.getMessage(dvalue, locale))).append(buf.toString()).toString();
					}
				} else {
					// Without segments, only values starting with "%" are localized; other values
					// are kept as they are.
					if(dvalue != null && dvalue.trim().startsWith("%")){
						dvalue = PropMessages.getMessage(dvalue, locale);
					}
				}
			}
			row.getCells().put(key, dvalue);
		}
		// The id cell holds the graph node id as text, so the miniplan id and nodeid cells carry
		// the same value.
		row.getCells().put("id", new StringBuilder().append(row.getNodeid()).toString());
		row.getCells().put("nodeid", row.getNodeid());
		return row;
	}

	/**
	 * Same column scaling and breadth-first walk as the miniplan builder, except that every column
	 * name is passed to the message lookup, not only names starting with "%".
	 */
	private LayoutInfo.TreeAccessPlan buildTreePlanModel(AccessPlanGraphSkeletonInfo input, Locale locale) {
		if (input == null || input.getTreeStylePlans() == null) {
			return null;
		}
		LayoutInfo.TreeAccessPlan model = new LayoutInfo.TreeAccessPlan();
		TreeStyleAccessPlan plan = input.getTreeStylePlans();

		//parse the column data
		List<TreeStyleAccessPlan.ColumnInfo> columns = plan.getColumns();
		for (TreeStyleAccessPlan.ColumnInfo c : columns) {
			LayoutInfo.TreeAccessPlanColumnInfo columnInfo = new LayoutInfo.TreeAccessPlanColumnInfo();
			columnInfo.setField(c.getField());
			columnInfo.setName(PropMessages.getMessage(c.getName(),locale));
			columnInfo.setWidth((int) ((c.getWidth()) * 1.5));
			columnInfo.setAlignment(c.getAlign());
			model.getColumns().add(columnInfo);
		}

		//Parse the row data
		List<TreeStyleAccessPlan.Row> stack1 = new ArrayList<TreeStyleAccessPlan.Row>();
		List<LayoutInfo.TreeAccessPlanRow> stack2 = new ArrayList<LayoutInfo.TreeAccessPlanRow>();
		//parse first layer node 
		List<TreeStyleAccessPlan.Row> rows = plan.getRows();
		for (TreeStyleAccessPlan.Row row : rows) {
			LayoutInfo.TreeAccessPlanRow rowModel = generateTreeAccessPlanRow(row, locale);
			model.getRows().add(rowModel);
			stack1.add(row);
			stack2.add(rowModel);
		}
		//parse the children in seq order
		while (!stack1.isEmpty()) {
			TreeStyleAccessPlan.Row row = stack1.get(0);
			stack1.remove(0);
			LayoutInfo.TreeAccessPlanRow rowModel = stack2.get(0);
			stack2.remove(0);

			List<TreeStyleAccessPlan.Row> children = row.getChildren();
			for (TreeStyleAccessPlan.Row child : children) {
				LayoutInfo.TreeAccessPlanRow childModel = generateTreeAccessPlanRow(
						child, locale);
				rowModel.addChild(childModel);
				model.getRows().add(childModel);

				stack1.add(child);
				stack2.add(childModel);
			}
		}
		//mark the first node as root
		if(model.getRows().size() > 0){
			// Only the first top-level row is tagged as root, and only when the plan has rows.
			LayoutInfo.TreeAccessPlanRow root = (LayoutInfo.TreeAccessPlanRow) model.getRows().get(0);
			root.getCells().put("type", "root");
		}
		return model;
	}

	/**
	 * Unlike miniplan rows, tree rows keep their own row id apart from the graph node id, and
	 * every display value is passed to the message lookup, whether or not it starts with "%".
	 */
	private LayoutInfo.TreeAccessPlanRow generateTreeAccessPlanRow(TreeStyleAccessPlan.Row target, Locale locale) {
		LayoutInfo.TreeAccessPlanRow row = new LayoutInfo.TreeAccessPlanRow();
		row.setId(target.getId());
		row.setNodeid(target.getGraphNodeId());
		Map<String, TreeStyleAccessPlan.Cell> cells = target.getCells();
		Set<String> keys = cells.keySet();
		for (String key : keys) {
			TreeStyleAccessPlan.Cell c = cells.get(key);
			String dvalue = c.getValueToDisplay();
			if (c.getSegments().size() > 0) {
				StringBuffer buf = new StringBuffer();
				boolean leading = true;
				for (TreeStyleAccessPlan.Segment s : c.getSegments()) {
					if (leading) {
						if (!Utility.isEmptyString(s.getValue())) {
							buf.append(PropMessages.getMessage(s.getValue(), locale));
							leading = false;
						}
					} else if (!Utility.isEmptyString(s.getValue())) {
						// Separators follow the same mapping as in the miniplan rows: empty adds
						// nothing, BLANK a space, COMMA a comma and space, and STRIKE or anything
						// unrecognized " - ".
						if (Utility.isEmptyString(s.getSeparator())) {
							buf.append(new StringBuilder().append(
									PropMessages.getMessage(s.getValue(), locale)).toString());
						} else if (s.getSeparator().trim().equalsIgnoreCase("BLANK")) {
							buf.append(new StringBuilder(" ").append(
									PropMessages.getMessage(s.getValue(), locale)).toString());
						} else if (s.getSeparator().trim().equalsIgnoreCase("COMMA")) {
							buf.append(new StringBuilder(", ").append(
									PropMessages.getMessage(s.getValue(), locale)).toString());
						} else if (s.getSeparator().trim().equalsIgnoreCase("STRIKE")) {
							buf.append(new StringBuilder(STRIKE).append(
									PropMessages.getMessage(s.getValue(), locale)).toString());
						} else {
							buf.append(new StringBuilder(STRIKE).append(
									PropMessages.getMessage(s.getValue(), locale)).toString());
						}
					}
				}
				// The joined segment text follows the localized display value, not replacing it.
				dvalue = new StringBuilder(String.valueOf(PropMessages.getMessage(dvalue, locale))).append(buf.toString()).toString();
			} else {
				dvalue = PropMessages.getMessage(dvalue, locale);
			}
			row.getCells().put(key, dvalue);
		}
		// The id cell comes from the tree row id, so it can differ from the nodeid cell.
		row.getCells().put("id", new StringBuilder().append(row.getId()).toString());
		row.getCells().put("nodeid", row.getNodeid());
		return row;
	}

	/**
	 * Builds a flat table with no parent links; columns are localized and scaled like the other
	 * builders, and each row gets a 1-based position id.
	 */
	private LayoutInfo.TabularAccessPlan buildTabularPlanModel(
			AccessPlanGraphSkeletonInfo input, Locale locale) {
		if (input == null || input.getTabularStylePlans() == null) {
			return null;
		}
		LayoutInfo.TabularAccessPlan model = new LayoutInfo.TabularAccessPlan();
		TabularStyleAccessPlan plans = input.getTabularStylePlans();

		List<TabularStyleAccessPlan.ColumnInfo> columns = plans.getColumns();
		for (TabularStyleAccessPlan.ColumnInfo c : columns) {
			LayoutInfo.TabularAccessPlanColumnInfo columnInfo = new LayoutInfo.TabularAccessPlanColumnInfo();
			columnInfo.setField(c.getField());
			columnInfo.setName(PropMessages.getMessage(c.getName(),locale));
			columnInfo.setWidth((int) ((c.getWidth()) * 1.5));
			columnInfo.setAlignment(c.getAlign());
			model.getColumns().add(columnInfo);
		}

		List<TabularStyleAccessPlan.Row> rows = plans.getRows();
		int index = 0;
		for (TabularStyleAccessPlan.Row r : rows) {
			LayoutInfo.TabularAccessPlanRow row = new LayoutInfo.TabularAccessPlanRow();
			row.setNodeid(r.getGraphNodeId());

			Map<String, TabularStyleAccessPlan.Cell> cells = r.getCells();
			Set<String> keys = cells.keySet();
			for (String key : keys) {
				TabularStyleAccessPlan.Cell c = cells.get(key);
				String dvalue = c.getValueToDisplay();
				// Here a cell with segments shows only the joined segment text; its own display
				// value is dropped, unlike in the tree and miniplan rows.
				if (c.getSegments().size() > 0) {
					StringBuffer buf = new StringBuffer();
					boolean leading = true;
					for (TabularStyleAccessPlan.Segment s : c.getSegments()) {
						if (leading) {
							if (!Utility.isEmptyString(s.getValue())) {
								buf.append(PropMessages.getMessage(s.getValue(),locale));
								leading = false;
							}
						} else if (!Utility.isEmptyString(s.getValue())) {
							if (Utility.isEmptyString(s.getSeparator())) {
								buf.append(new StringBuilder().append(PropMessages.getMessage(s.getValue(), locale)).toString());
							} else if (s.getSeparator().trim().equalsIgnoreCase("BLANK")) {
								buf.append(new StringBuilder(BLANK).append(PropMessages.getMessage(s.getValue(), locale)).toString());
							} else if (s.getSeparator().trim().equalsIgnoreCase("COMMA")) {
								buf.append(new StringBuilder(COMMA).append(PropMessages.getMessage(s.getValue(), locale)).toString());
							} else if (s.getSeparator().trim().equalsIgnoreCase("STRIKE")) {
								buf.append(new StringBuilder(STRIKE).append(PropMessages.getMessage(s.getValue(), locale)).toString());
							} else {
								buf.append(new StringBuilder(STRIKE).append(PropMessages.getMessage(s.getValue(), locale)).toString());
							}
						}
					}
					dvalue = buf.toString();
				} else {
					dvalue = PropMessages.getMessage(dvalue, locale);
				}
				row.getCells().put(key, dvalue);
			}
			// The counter is incremented before use, so ids start at "1"; the third row gets id
			// "3" whatever its graph node id is.
			index++;
			row.getCells().put("id", new StringBuilder().append(index).toString());
			row.getCells().put("nodeid", row.getNodeid());
			
			model.getRows().add(row);
		}
		return model;
	}
}
