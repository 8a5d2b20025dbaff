package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.ILocalPredicate;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * View node for one table in the join graph diagram, wrapping an IJoinGraphNode. The constructor
 * copies the model's bounds into the node and takes the text of each local predicate into its own
 * string list, so later changes to the model's predicates are not seen here. setBounds writes new
 * bounds back to the model, keeping the two in step. The tabno, table name and correlation name
 * getters format table reference identifier properties. The marker and show-local-predicates
 * setters fire property changes so the view can refresh.
 */
public class JoinGraphNode extends AbstractJoinGraphNode {

	private IJoinGraphNode model = null;

    /**
     * Filled only by the constructor; stays empty when the model is null or has no local
     * predicates.
     */
    private java.util.List<String> predicates = null;
    
    private boolean showLocalPredicates = false;
    private TableReferenceMarkerInfo marker = null;

	/**
	 * 
	 * Constructor with parent .
	 *
	 * @param model
	 */

    public JoinGraphNode(IJoinGraphNode model, boolean showLocalPredicates, JoinGraphDiagramModel parentModel)
	{
		super(parentModel);
		this.model = model;
		this.showLocalPredicates = showLocalPredicates; 
		

        // The list is created before the null check, so getLocalPredicates never returns null.
        predicates = new ArrayList<String>();

        if (model != null)
		{
			this.getBounds().x = model.getBounds().getX();
			this.getBounds().y = model.getBounds().getY();
			this.getBounds().width = model.getBounds().getWidth();
			this.getBounds().height = model.getBounds().getHeight();
			List<ILocalPredicate>  pres = model.getLocalPredicates();
			if (pres != null )
			{
  		        int count = pres.size();
	  	        for( int i=0; i<count; i++ )
	  	        {
	  	        	ILocalPredicate p = pres.get( i );
	  	        	// Only the predicate text is kept, not the ILocalPredicate objects.
	  	        	predicates.add( p.getPredicateText() );
	  	        }
			}
			
		}
	}

	  public TableReferenceMarkerInfo getMarkerInfo()
	  {
	    return marker;
	  }

	  public void setMarkerInfo( TableReferenceMarkerInfo markerInfo )
	  {
	    this.marker = markerInfo;
	    // Old and new values are both null, so listeners must call getMarkerInfo to see the new
	    // marker.
	    this.firePropertyChange( IUIConstant.NODE_MARKER_PROP, null, null );
	  }
	  
	public String getTabno()
	{
		if (model == null)
			return null;
		// getTableReference() is used without a null check. For a TABNO of 5 this returns "(5)".
		IProperty attr = model.getTableReference().getTableIdentiferPropertyByName("TABNO");
		if (attr == null)
			return null;
		return new StringBuilder().append("(").append(attr.getValue())
				.append(")").toString();
	}

	public String getTableName()
	{
		if (model == null)
			return null;
		IProperty attr = model.getTableReference().getTableIdentiferPropertyByName("TABLE_NAME");
		if (attr == null)
			return null;
		return attr.getValue();
	}

	public String getCorrelationName()
	{
		if (model == null)
			return null;
		IProperty attr = model.getTableReference().getTableIdentiferPropertyByName("CORRELATION_NAME");
		// Here a missing or NULL correlation name gives a single space rather than null, while a
		// null model still gives null. For "T1" the result is "<T1>".
		if (attr == null)
			return " ";
		String name = attr.getValue();
		if (name == null || name.trim().equalsIgnoreCase("NULL"))//$NON-NLS-1$
			return " ";
		else
			return new StringBuilder().append("<").append(attr.getValue()).append(">")
					.toString();

	}

	public IJoinGraphNode getRealModel()
	{
		return model;
	}

	/**
	 * @return the predicates
	 */
	public List<String> getLocalPredicates()
	{
		// Returns the internal list itself, so changes made by a caller alter this node's
		// predicates.
		return predicates;
	}

	@Override
	public void setBounds(Rectangle bounds)
	{
		super.setBounds(bounds);
		// The values are read back from getBounds() after the superclass stores them. model is
		// dereferenced unchecked, so a node built with a null model throws NullPointerException
		// here.
		this.model.getBounds().setX(this.getBounds().x);
		this.model.getBounds().setY(this.getBounds().y);
		this.model.getBounds().setWidth(this.getBounds().width);
		this.model.getBounds().setHeight(this.getBounds().height);
	}

    /**
     * @return the showLocalPredicates
     */
    public boolean isShowLocalPredicates()
    {
        return showLocalPredicates;
    }

    /**
     * @param showLocalPredicates the showLocalPredicates to set
     */
    public void setShowLocalPredicates( boolean showLocalPredicates )
    {
        this.showLocalPredicates = showLocalPredicates;
        // Unlike setMarkerInfo, this passes the new flag as the event's new value; the old value
        // is always null.
        this.firePropertyChange( IUIConstant.SHOW_LOCAL_PREDICATES_PROP, null, new Boolean(showLocalPredicates) );
    }

}
