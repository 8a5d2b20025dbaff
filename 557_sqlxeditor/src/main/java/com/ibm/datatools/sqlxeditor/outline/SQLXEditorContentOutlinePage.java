package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.adapters.ast.IOutlineViewSQLItemAdapter;
import com.ibm.datatools.sqlxeditor.adapters.ast.ISQLStatementParentMap;
import com.ibm.datatools.sqlxeditor.adapters.ast.OutlineViewLabelProviderFactory;
import com.ibm.datatools.sqlxeditor.adapters.ast.OutlineViewSQLItemAdapterFactory;
import com.ibm.datatools.sqlxeditor.adapters.ast.SQLStatementParentMapFactory;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.xquery.Ast.Ast;
import com.ibm.db.parsers.xquery.Ast.SimpleName;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * This class is the content outline page for the SQLX editor.  It provides the content outline and
 * links selections in the outline to the text in the editor.  
 */

 public class SQLXEditorContentOutlinePage extends ContentOutlinePage implements ISelectionProvider {

        protected Object                fInput;
        protected IDocumentProvider     fDocumentProvider;
        protected SQLXEditor  fQueryEditor;
        /**
         * Root of the parsed tree, taken from the editor's parser manager when the page is built;
         * setAst replaces it and update() shows it.
         */
        protected IAst fAst;
        private SQLXEditorOutlineContentProvider contentProvider;
        private IOutlineViewSQLItemAdapter outlineAdapter;
        private ISQLStatementParentMap parentMap;

        /**
         * Constructs the content outline object and sets the parameters to the appropriate values.
         */
        public SQLXEditorContentOutlinePage(IDocumentProvider doc, SQLXEditor xqEditor) {
           
        	super();
            fDocumentProvider = doc;
            fQueryEditor = xqEditor;
            
            // The adapter and parent map are chosen from the editor's connection info, and
            // setSelectedNode depends on both.
            outlineAdapter = OutlineViewSQLItemAdapterFactory.getSQLAdapter(fQueryEditor.getConnectionInfo());
            parentMap = SQLStatementParentMapFactory.getInstance(fQueryEditor.getConnectionInfo());
            ParserManager parserMgr = fQueryEditor.getParserManager();
    		fAst = parserMgr.getAST();

        }
        
        public SQLXEditorContentOutlinePage(SQLXEditor xqEditor) {
           
        	super();
            // This form leaves the document provider null until setDocumentProvider is called.
            fQueryEditor = xqEditor;
            
            outlineAdapter = OutlineViewSQLItemAdapterFactory.getSQLAdapter(fQueryEditor.getConnectionInfo());
            parentMap = SQLStatementParentMapFactory.getInstance(fQueryEditor.getConnectionInfo());
            ParserManager parserMgr = fQueryEditor.getParserManager();
    		fAst = parserMgr.getAST();

        }
        
        /* (non-Javadoc)
         * @see org.eclipse.ui.part.IPage#createControl(org.eclipse.swt.widgets.Composite)
         */
       public void createControl(Composite parent) {
            
    	  super.createControl(parent);
          TreeViewer v = getTreeViewer();
          // The content provider is created here, so it is null until the control exists;
          // selectionChanged reads it for non-XQuery offsets.
          contentProvider = new SQLXEditorOutlineContentProvider(this);
          v.setContentProvider(contentProvider);
          v.setLabelProvider(OutlineViewLabelProviderFactory.getLabelProvider(fQueryEditor.getConnectionInfo()));
          // The page listens to its own tree so that picking an outline item moves the editor
          // selection.
          v.addSelectionChangedListener(this);
         
          if (fInput != null) {
              v.setInput(fInput);
          }
          
          // When both fInput and fAst are set, fAst wins because it is applied last.
          if (fAst != null){
        	  
       	 	v.setInput(fAst);
          }
        }

       public void setOutlineAdapter(IOutlineViewSQLItemAdapter adapter){
       		outlineAdapter = adapter;
       		// The content provider is rebuilt even if the control does not exist yet; it is
       		// installed only when the tree is present, and otherwise createControl creates
       		// another.
       		contentProvider = new SQLXEditorOutlineContentProvider(this);
       		
       		TreeViewer v = getTreeViewer();
       		if(v!=null){
       			v.setContentProvider(contentProvider);
       			v.setLabelProvider(OutlineViewLabelProviderFactory.getLabelProvider(fQueryEditor.getConnectionInfo()));
       		}
       }
       
       /**
        * Returns the Document Provider
        * 
        * @return fDocumentProvider, the Document Provider object
        */
       public IDocumentProvider getDocumentProvider() {
           
    	   return fDocumentProvider;
           
       }
       
       /**
        * Gets the input document
        * 
        * @return fInput, the input document
        */
       public Object getInput() {
            
    	   return fInput;
        
       }
       
       /**
        * Returns the instance of the main XQuery Editor
        * 
        * @return fQueryEditor, the instance of the main XQuery Editor
        */
       public SQLXEditor getQueryEditor() {
           
    	   return fQueryEditor;
          
       }
      
       /**
        * Removes the selection listener from the SWTTree
        */
       public void removeTreeViewerSelectionListener() {
    	   
       	// Without this listener, tree selections, including those made by setSelectedNode, no
       	// longer move the editor text until it is added back. Does nothing before createControl.
       	TreeViewer v = getTreeViewer();
       
       	if (v != null ) {
           
       		v.removeSelectionChangedListener(this);
       	}
       }    
       
       /**
        * Adds the selection listener to the SWTTree
        */
       public void addTreeViewerSelectionListener() {
    	   
       	TreeViewer v = getTreeViewer();
       
       	if (v != null ) {
           
       		v.addSelectionChangedListener(this);
       	}
       }    
       
       /*
        * This function handles the selection of a different item in the Content Outline 
        * View.  When an item is selected, the item is highlighted in the Content 
        * Outline View.  In addition, the text for the associated Ast node is highlighted 
        * in the XQuery SQLX Editor view.  
        */
   		public void selectionChanged(SelectionChangedEvent ev) {
            // Forwards the event to the page's own selection listeners before the editor text is
            // updated.
            super.selectionChanged(ev);
            
            boolean itemSelected = true;
            ISelection selection = ev.getSelection();
            ISourceViewer srcViewer = fQueryEditor.getEditorSourceViewer(); 
            
            if (selection.isEmpty()) {
    			itemSelected = false;
    		} else  {
    			
    		    // Only the first element of a multi-selection is mapped to editor text.
    		    IStructuredSelection structSelection = (IStructuredSelection) selection;
    		    Object selObj =  structSelection.getFirstElement();
    			
                // XQuery statement
                if (selObj instanceof Ast) {
                	Ast oAst = (Ast) selObj;
                    if (oAst.getLeftIToken() != null) {                 
                    	int startOffset = 0;
                    	int endOffset = 0;
                    	ParserManager parserMgr = fQueryEditor.getParserManager();
                    	if(parserMgr.getIsXQueryStatement()){
                    		startOffset = oAst.getLeftIToken().getStartOffset();
                    		endOffset = oAst.getRightIToken().getEndOffset();	
                    	}
                    	else{
		                    	// When the statement is not plain XQuery, the AST offsets are
		                    	// relative to the XQuery part and are shifted past the start
		                    	// index. Example: start index 40 gives a shift of 41, so token
		                    	// offset 5 becomes 46.
		                    	int beginXQueryIndex = contentProvider.getXQueryStart() + 1;
		                    	startOffset = oAst.getLeftIToken().getStartOffset() + beginXQueryIndex;
		                    	endOffset = oAst.getRightIToken().getEndOffset() + beginXQueryIndex;
                    	}
			            // End offsets are inclusive, hence the +1: a range from 10 to 14 has
			            // length 5.
			            int length = endOffset + 1 - startOffset;
			            if(startOffset ==0  && endOffset ==0)//It is possible that the all ASTs(even End ASt) in 
			            	itemSelected = false;    //Ast Tree has start and End offsets as zero. So trying to avoid selection
			            	                             //of those items in Query Editor for now.
			            else if (!setSelectedRange(startOffset, length, srcViewer))
			    			itemSelected = false;
		            } else{                   
		            	itemSelected = false;
		            }
                } else {
                    
                	// Any selected element that is not an Ast must be an IAst or the cast throws;
                	// its offsets are used without the XQuery shift.
                	IAst oAst = (IAst) selObj;
                    if (oAst.getLeftIToken() != null) {
                    	int startOffset = 0;
                    	int endOffset = 0;
                    	                 
			            startOffset = oAst.getLeftIToken().getStartOffset();
			            endOffset = oAst.getRightIToken().getEndOffset();  
			            int length = endOffset + 1 - startOffset;
			            if(startOffset ==0  && endOffset ==0)//It is possible that the all ASTs(even End ASt) in 
			            	itemSelected = false;    //Ast Tree has start and End offsets as zero. So trying to avoid selection
			            	                             //of those items in Query Editor for now.			            
			            else if (!setSelectedRange(startOffset, length, srcViewer))
			    			itemSelected = false;
		            } else{                    
		            	itemSelected = false;
		            }                  		           		            
                }
            }
    }
    private boolean setSelectedRange(int startOffset, int length, ISourceViewer srcViewer){
    	boolean itemSelected = true;
    	// The editor is flagged as outline-driven before the range moves, and the flag stays set
    	// even when the range is rejected.
    	fQueryEditor.setOutlineSelected(true);
	    try {	                		
	    	// An IllegalArgumentException from either call is turned into a false return instead
	    	// of propagating.
	    	srcViewer.revealRange(startOffset, length);                		
	    	srcViewer.setSelectedRange(startOffset, length);
	    } catch (IllegalArgumentException ex) {
	      	itemSelected = false;
	    }
	    return itemSelected;
    }
  
       /**
        * Sets the Document Provider
        * 
        * @param docProvider, the Document Provider object to set
        */
       public void setDocumentProvider(IDocumentProvider docProvider) {
    	   
           fDocumentProvider = docProvider;
           
       }

       /**
        * Sets the input document
        * 
        * @param input, the document to set as input
        */
       public void setInput(Object input) {
      
           fInput = input;
           // update() gives the viewer fAst, not the fInput just stored.
           update();
       
       }
       
       /**
        * Sets the main XQuery Editor with the given editor
        * 
        * @param xqEditor, the main XQuery Editor
        */
       public void setSQLEditor(SQLXEditor xqEditor) {
           
           fQueryEditor = xqEditor;
           
       }
       
       /**
        * Calls the TreeViewer's setInput() function with the current Ast, keeping
        * the expanded nodes expanded
        */
       public void update()  {
    	   
           TreeViewer v = getTreeViewer();
           
           // Nothing to do before createControl or after the control is disposed.
           if ((v == null) || (v.getControl() == null) || v.getControl().isDisposed()) {
			return;
           }  
           
          // Expanded nodes are collected before setInput rebuilds the tree and reapplied
          // afterwards; only IAst elements are kept.
          List<IAst> listExpandedNodes = new ArrayList<IAst>();
           Object elements[] = v.getExpandedElements();
           for (int i=0; i<elements.length; i++) {
        	   if (elements[i] instanceof IAst) {
        	   listExpandedNodes.add((IAst)elements[i]);
           }
           }
           v.setInput(fAst);
           // Expansion is not restored when the tree was emptied with a null Ast.
           if (fAst != null){
        	   
           v.setExpandedElements(listExpandedNodes.toArray());
           }
          
       }
       
       
       /**
        * Does not refresh the viewer; update() must be called for the new tree to appear.
        */
       public void setAst(IAst ast){
    	   
           fAst= ast;
           
       }
       
       /**
        * listExpandedNodes is added to, not cleared, so the caller's nodes stay expanded along
        * with the ones already open.
        */
       public void setSelectedNode(Object obj, List<IAst> listExpandedNodes) {
           
           TreeViewer v = getTreeViewer();
           
           if (v == null) {
        	   return;
           }
           
		if (obj instanceof Ast) {
                
        	   	IAst newObj = (IAst)obj;
            	Object elements[] = v.getExpandedElements(); 
            	
            	// A SimpleName is replaced by its parent before selection is tried.
            	if (newObj instanceof SimpleName) {
            	    
            		newObj = ((SimpleName)newObj).getParent();
            	
            	}
            	for (int i=0; i<elements.length; i++) {
            		
            		if (elements[i] instanceof IAst) {
            		
            			listExpandedNodes.add((IAst)elements[i]);
            	}
                }
            	v.setExpandedElements(listExpandedNodes.toArray() );
                v.setSelection(new StructuredSelection(newObj));
            	
                // If the viewer could not select the node, parents are tried one by one; reaching
                // the root without a match leaves nothing selected.
                while (v.getTree().getSelectionCount() == 0	&& newObj != null) {
            		newObj =  newObj.getParent();
            		if(newObj == null)
            			return;
            		v.setSelection(new StructuredSelection(newObj));
                }
            } else {
            
            	IAst newObj = (IAst)obj;
		    	Object elements[] = v.getExpandedElements(); 
                
    		    for (int i=0; i<elements.length; i++) {
    			    if (elements[i] instanceof IAst) {
    				    listExpandedNodes.add((IAst)elements[i]);
                    }
    		    }
		    	v.setExpandedElements(listExpandedNodes.toArray());
		    	
                if (outlineAdapter.isQuery_specification(newObj)) {

					// For a query specification that the parent map reports false for, its
					// ancestor from the map is selected instead.
					if(!parentMap.get(newObj)){
						
						newObj = parentMap.getAncestor(newObj);
						
					}
				}else {
					// Any node that is not a main statement is replaced by the nearest displayed
					// ancestor from the map, which may be null.
					if (!outlineAdapter.isMainStatementNode(newObj)) {
						newObj = parentMap
								.getNearestDislayedAncestor(newObj);
					}
				}
				// No selection is made when the tree is empty or no ancestor was found.
				if(v.getTree().getItemCount() == 0 || newObj == null)
    		    	return;
    		    v.setSelection(new StructuredSelection(newObj));
            }
        }


 }
