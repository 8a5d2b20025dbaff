/*
 * Persists a DB2 trigger as plain SQL text in a workspace file and rebuilds the model object from
 * that text. Saving takes the first content object and wraps a bare trigger in the LUW or z/OS
 * catalog wrapper, chosen from the file's server version. It then writes the wrapper's source body
 * and caches the wrapper per file. Loading looks in that per-file cache first and parses the
 * stream only on a miss. createRoutine stores its wrapper in a field, which doLoad reads back to
 * pick the wrapper type to cache, while the resource contents hold the unwrapped trigger.
 */
package com.ibm.datatools.project.dev.routines.resource;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;
import com.ibm.debug.spd.trigger.util.TriggerWrapper;
import com.ibm.debug.spd.trigger.util.ZSeriesCatalogTriggerToRoutineWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;

public class Trigger2Resource extends AbstractRoutine2Resource{

	/**
	 * Wrapper from the latest createRoutine call, or null when that parse failed; doLoad reads it
	 * right after parsing to decide which wrapper type to cache.
	 */
	private TriggerWrapper triggerWrapper;
	
	public Trigger2Resource() {
		super();
	}

	public Trigger2Resource(URI uri) {
		super(uri);
	}

	@Override
	protected void doSave(OutputStream outputStream, Map<?, ?> options)
			throws IOException {
		IFile file = getFile();
		Routine realRoutine = null;
		DB2Version version = RoutinePersistenceHelper.getDB2Version(file);
		// The cache entry is dropped before saving and stored again only at the very end, so a
		// save that throws leaves this file with no cached routine.
		RoutineModelHelper.clearRoutineFromCache(file);
		// Only the first content object is saved; an empty contents list fails here with an index
		// exception before any version check.
		SQLObject trigger = (SQLObject) getContents().get(0);
		DB2Trigger realTrigger = null;
		// Catalog wrappers are saved as they are; a schema or bare trigger is wrapped by server
		// type. If the version is missing or neither UNO nor DB390, the save fails with an
		// IOException.
		if(trigger instanceof ZSeriesCatalogTriggerToRoutineWrapper || trigger instanceof LUWCatalogTriggerToRoutineWrapper)
			realRoutine = (DB2Routine) trigger;
		else
		{
			// wrap the plain trigger so it can be handled as a routine
			if(trigger instanceof Schema)
				realTrigger = (DB2Trigger) ((Schema)trigger).getTriggers().get(0);
			else
				realTrigger = (DB2Trigger) trigger;
			if(version != null && version.isUNO())
				realRoutine = new LUWCatalogTriggerToRoutineWrapper(realTrigger);
			else if(version != null && version.isDB390())
				realRoutine = new ZSeriesCatalogTriggerToRoutineWrapper(realTrigger);
		}
		if(realRoutine == null)
			throw new IOException("Unsupported server version for trigger");
		Source source = ((DB2Routine) realRoutine).getSource();
		updateMetaData(realRoutine);
		// getBytes is called without a charset, so the platform default is used; doLoad reads with
		// an InputStreamReader that uses the same default.
		outputStream.write(source.getBody().getBytes());
		RoutineModelHelper.cacheRoutine(file, realRoutine);
	}

	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options)
			throws IOException {
		SQLObject routine  = RoutineModelHelper.getRoutineFromCache(getFile());
		// On a cache hit the stream is never read, and the wrapper is unwrapped so the contents
		// hold the same bare trigger that a parse would produce.
		if (null!=routine) {
			getContents().clear();
			if(routine instanceof LUWCatalogTriggerToRoutineWrapper){
				getContents().add(((LUWCatalogTriggerToRoutineWrapper)routine).getSourceTrigger());
			}
			else if(routine instanceof ZSeriesCatalogTriggerToRoutineWrapper){
				getContents().add(((ZSeriesCatalogTriggerToRoutineWrapper)routine).getSourceTrigger());
			}
			else getContents().add(routine);
			return;
		}
		// On a cache miss the whole stream is read in chunks of up to 100 characters; 250
		// characters may arrive as 100, 100 and 50, and the loop ends when read returns -1.
		StringBuilder sb = new StringBuilder();
		InputStreamReader reader= new InputStreamReader(inputStream);
		char[] cbuf = new char[100];
		int count;
		while((count = reader.read(cbuf))!=-1){
			sb.append(cbuf, 0, count);
			cbuf = new char[100];
		}
		routine  = createRoutine(sb.toString());
		if(routine != null)
			getContents().add(routine);
		// createRoutine has just set this field; if it returned null the field is null as well, so
		// neither branch runs and nothing is cached.
		triggerWrapper = (TriggerWrapper)getTriggerWrapper();
		if(triggerWrapper instanceof LUWCatalogTriggerToRoutineWrapper)
			RoutineModelHelper.cacheRoutine(getFile(), new LUWCatalogTriggerToRoutineWrapper((DB2Trigger)routine));
		else if(triggerWrapper instanceof ZSeriesCatalogTriggerToRoutineWrapper)
			RoutineModelHelper.cacheRoutine(getFile(), new ZSeriesCatalogTriggerToRoutineWrapper((DB2Trigger)routine));
	}

	@Override
	protected Map<String, String> createRoutineProperties(Routine routine) {
		return RoutinePersistenceHelper.createRoutineProperties(routine);
	}

	@Override
	protected SQLObject createRoutine(String script) {
		// The parser result is cast to TriggerWrapper, so for this file's script the helper must
		// return a trigger wrapper or null.
		TriggerWrapper trigger  = (TriggerWrapper)RoutineModelHelper.parserRoutine(getFile(), script);
		if(trigger == null){
			triggerWrapper = null;
			return null;
		}
		trigger.setSource(script);
		IFile file = getFile();	
		try{
			// A file with no persistent properties gets fresh metadata; otherwise stored options
			// are reapplied and the last-altered timestamp comes from the ALTER_TIME property, or
			// an empty string.
			if(file.getPersistentProperties().isEmpty())
				RoutineModelHelper.initMetaData(file, trigger);
			else{
				RoutineModelHelper.updateExtendOptions(file, trigger);
				trigger.setLastAlteredTS(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME, ""));
			}
		}catch(CoreException e){
			// A failure reading the properties is only printed, and parsing still returns the
			// trigger without the restored metadata.
			e.printStackTrace();
		}	
		addValidateLine(trigger, file);
		triggerWrapper = trigger;
		return trigger.getSourceTrigger();
	}
	
	protected SQLObject getTriggerWrapper() {
		return triggerWrapper;
	}
	
	/**
	 * Copies the file's stored validate-line string onto the source trigger as an annotation
	 * detail. The routine must be one of the two catalog wrapper types, because anything that is
	 * not the z/OS wrapper is cast to the LUW one.
	 */
	protected void addValidateLine(Routine routine, IFile iFile){
		String validLinesString = RoutinePersistenceHelper.getValidateLineFromProperties(iFile);	
		if(validLinesString==null||validLinesString.trim().isEmpty())
			return;
		// Takes the source trigger from either the z/OS or the LUW wrapper.
		DB2Trigger trigger = (routine instanceof ZSeriesCatalogTriggerToRoutineWrapper)
				? (DB2Trigger)((ZSeriesCatalogTriggerToRoutineWrapper)routine).getSourceTrigger()
				: ((LUWCatalogTriggerToRoutineWrapper)routine).getSourceTrigger();
		// The same constant names both the annotation and its detail key, and an existing
		// annotation is reused rather than added again.
		EAnnotation annotation = trigger.getEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		if(annotation==null)
			annotation = trigger.addEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		
		if(trigger.getEAnnotationDetail(annotation, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE)!=null)
			trigger.addEAnnotationDetail(annotation, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE, validLinesString);
		else
			trigger.setAnnotationDetail(annotation, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE, validLinesString);
	}
}
