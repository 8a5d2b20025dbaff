/*
 * Serves DIAGRAM_RELAYOUT_SERVICE requests. It finds the session's cached entry and takes the
 * access plan skeleton stored under SKELETON_INFO. It then loads the client's font heights and
 * measured text widths into a LayoutContext and passes that context, with one chosen diagram, to
 * LayoutUtility.layout, whose result is returned as the response. Every failure, a missing cache
 * entry included, ends as a ServerRuntimeException.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Diagram;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutContext;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutUtility;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.DiagramRelayoutRequest;
import com.ibm.datatools.dsoe.ape.web.model.GraphLayoutRequest;
import com.ibm.datatools.dsoe.ape.web.services.IRequestHandler;
import com.ibm.datatools.dsoe.ape.web.util.Utility;
import com.ibm.datatools.dsoe.ape.web.util.WebLogger;

import java.util.Locale;

/**
 * 
 *Lays out a cached diagram again with the font heights and text widths of the request
 */
public class DiagramRelayoutHandler implements IRequestHandler
{
  //Class name of this class
  private static String CLASSNAME = DiagramRelayoutHandler.class.getName();

  /**
   * Get command "DIAGRAM_RELAYOUT_SERVICE"
   * @return
   */
  public String getCommand()
  {
    return "DIAGRAM_RELAYOUT_SERVICE";
  }

  /**
   * Execute the "DIAGRAM_RELAYOUT_SERVICE" request
   */
  public IJSONable execute(IJSONable input, Locale locale) throws ServerRuntimeException
  {
    final String METHODNAME = "execute(...)";

    try
    {
      // Assumes the dispatcher hands over a DiagramRelayoutRequest; any other type throws
      // ClassCastException, which the catch below wraps.
      DiagramRelayoutRequest request = (DiagramRelayoutRequest) input;
      CachedEntry entry = CacheService.getInstance().getEntry(request.getSessionId());
      if (entry == null)
      {
        // This exception is itself caught by the catch below and wrapped in a new
        // ServerRuntimeException.
        throw new ServerRuntimeException(PropMessages.getMessage("NO_CACAHED_DATA_FOUND", //$NON-NLS-1$
                locale));
      }

      // The skeleton is expected to have been stored in the same entry under SKELETON_INFO by an
      // earlier request.
      AccessPlanGraphSkeletonInfo model = (AccessPlanGraphSkeletonInfo) entry
              .getValue("SKELETON_INFO");
      // The node configuration provider comes from the same cached entry, so shapes and colors
      // follow that session's settings.
      LayoutContext context = new LayoutContext(Utility.getNodeConfigurationProvider(entry));
      context.setIdFontHeight(request.getIdFontHeight());
      context.setLabelAFontHeight(request.getLabel1FontHeight());
      context.setLabelBFontHeight(request.getLabel2FontHeight());
      context.setLocale(locale);
      context.setExpandedVersion(request.isExpandedVersion());
      // Each list maps a text to its width as the client measured it; label1 through label4 feed
      // the context's A through D tables, which layout reads instead of measuring text itself.
      for (GraphLayoutRequest.SizeInfo info : request.getIds())
      {
        context.putIdWidth(info.getText(), info.getWidth());
      }
      for (GraphLayoutRequest.SizeInfo info : request.getLabel1s())
      {
        context.putLabelAWidth(info.getText(), info.getWidth());
      }
      for (GraphLayoutRequest.SizeInfo info : request.getLabel2s())
      {
        context.putLabelBWidth(info.getText(), info.getWidth());
      }
      for (GraphLayoutRequest.SizeInfo info : request.getLabel3s())
      {
        context.putLabelCWidth(info.getText(), info.getWidth());
      }
      for (GraphLayoutRequest.SizeInfo info : request.getLabel4s())
      {
        context.putLabelDWidth(info.getText(), info.getWidth());
      }
      // The diagram id is a decimal index into the skeleton's diagram list, e.g. "2" picks the
      // third diagram. A non-numeric id or an index out of range throws, and that is wrapped
      // below.
      int index = Integer.parseInt(request.getDiagramId());
      Diagram diagram = (Diagram) model.getDiagrams().get(index);
      return LayoutUtility.layout(request.getSessionId(), index, diagram, context, locale);
    } catch (Throwable e) {
      // The failure is printed and also traced when tracing is on before it is wrapped and
      // rethrown.
      e.printStackTrace();
      if (WebLogger.isTraceEnabled())
      {
        WebLogger.exception(CLASSNAME, METHODNAME, e);
      }
      throw new ServerRuntimeException(e);
    }
  }

}
