/*
 * Base for query generators that holds one MSLEngine, either passed in or built from a mapping
 * root and log. It sends model access and error logging through that engine.
 */
package com.ibm.datatools.metadata.generation;

import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractQueryGenerator implements IQueryGenerator
{
  protected MSLEngine _engine;
  
    public AbstractQueryGenerator(MSLEngine engine) 
    {
        _engine = engine;
    }
    
    public AbstractQueryGenerator(MSLMappingRootSpecification mslRoot, ILog log) 
    {
        _engine = new MSLEngine(mslRoot, log);
    }

    public MSLEngine getEngine()
    {
        return _engine;
    }
    
    public MSLMappingRootSpecification getModel()
    {
        return _engine.getModel();
    }
    
    
    /**
     * If message is null, the throwable's message is used instead, so t must not be null in that
     * case. The status is always ERROR with code 0 and is written to the engine's log.
     */
    public void log(String message, Throwable t)
    {
        if(message == null)
            message = t.getMessage();
        IStatus status = new Status(IStatus.ERROR,
                "com.ibm.datatools.metadata.generation",
                0,
                message,
                t);
        _engine.getLog().log(status);
    }
    
}
