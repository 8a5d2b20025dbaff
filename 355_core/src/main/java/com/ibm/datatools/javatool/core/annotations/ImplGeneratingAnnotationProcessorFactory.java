package com.ibm.datatools.javatool.core.annotations;

import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.AnnotationProcessorFactory;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * Makes the processor that generates the implementations of the data interfaces (types whose methods carry the
 * data access annotations, and the interfaces bundling them), for Eclipse's annotation processing of the Java
 * projects that have it on.
 */
public class ImplGeneratingAnnotationProcessorFactory implements AnnotationProcessorFactory
{
	public Collection<String> supportedOptions()
	{
		return Collections.emptyList();
	}

	public Collection<String> supportedAnnotationTypes()
	{
		return Collections.singletonList("com.ibm.pdq.annotation.*");
	}

	public AnnotationProcessor getProcessorFor(Set<AnnotationTypeDeclaration> atds, AnnotationProcessorEnvironment env)
	{
		return new ImplGeneratingAnnotationProcessor(env);
	}
}
