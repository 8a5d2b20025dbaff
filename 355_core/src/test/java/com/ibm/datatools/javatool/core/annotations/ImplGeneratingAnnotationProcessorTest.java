/*
 * Checks the processor that generates data interface implementations, using interface proxies in
 * place of the Eclipse and mirror objects it reads. Every proxy appends the name of each method
 * called on it to one shared list, so a test can assert which calls the processor made or skipped.
 * The first test runs the processor from its factory on a project lacking the data nature. The
 * second calls getDataSuperInterfaces directly on a type whose two super interfaces differ only in
 * whether their method carries Select.
 */
package com.ibm.datatools.javatool.core.annotations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdq.annotation.Select;
import com.sun.mirror.apt.Messager;
import com.sun.mirror.declaration.InterfaceDeclaration;
import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.type.InterfaceType;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.apt.core.env.EclipseAnnotationProcessorEnvironment;
import org.eclipse.jdt.apt.core.env.Phase;
import org.eclipse.jdt.core.IJavaProject;
import org.junit.jupiter.api.Test;

/** The generation of data interface implementations by annotation processing, as Eclipse's builder runs it. */
class ImplGeneratingAnnotationProcessorTest {

	/** An object of the interface answering the named methods with the values given, and null or false otherwise. */
	@SuppressWarnings("unchecked")
	private static <T> T object(Class<T> type, Map<String, Object> answers, List<String> calls) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			calls.add(method.getName());
			// hashCode and equals go by identity, so each proxy equals only itself, which the
			// assertEquals on the result list relies on.
			if (method.getName().equals("hashCode")) {
				return System.identityHashCode(proxy);
			} else if (method.getName().equals("equals")) {
				return proxy == args[0];
			} else if (method.getName().equals("getAnnotation")) {
				// Keyed as getAnnotation:Select, so each annotation type can be answered
				// separately; an unlisted annotation gives null.
				return answers.get("getAnnotation:" + ((Class<?>) args[0]).getSimpleName());
			}
			Object value = answers.get(method.getName());
			// A proxy returning null for a primitive return type throws NullPointerException, so
			// unanswered boolean methods give false instead.
			return value == null && method.getReturnType() == boolean.class ? Boolean.FALSE : value;
		});
	}

	/**
	 * Filled by every proxy of a test; JUnit creates a new test instance per test method, so the
	 * list starts empty for each test.
	 */
	private final List<String> calls = new ArrayList<String>();

	private IJavaProject javaProject(boolean dataNature) {
		// hasNature answers the given flag whatever nature id is asked.
		IProject project = object(IProject.class, Map.of("hasNature", dataNature, "getName", "p"), calls);
		return object(IJavaProject.class, Map.of("getProject", project), calls);
	}

	private InterfaceDeclaration dataInterface(boolean annotated) {
		Map<String, Object> answers = annotated
				? Map.of("getAnnotation:Select", object(Select.class, Map.of(), calls)) : Map.of();
		MethodDeclaration method = object(MethodDeclaration.class, answers, calls);
		return object(InterfaceDeclaration.class, Map.of("getMethods", Collections.singletonList(method)), calls);
	}

	@Test
	void projectsWithoutTheDataNatureAreLeftAlone() {
		Messager messager = object(Messager.class, Map.of(), calls);
		EclipseAnnotationProcessorEnvironment env = object(EclipseAnnotationProcessorEnvironment.class,
				Map.of("getMessager", messager, "getPhase", Phase.BUILD, "getJavaProject", javaProject(false)), calls);

		((AbstractD0AnnotationProcessor) new ImplGeneratingAnnotationProcessorFactory()
				.getProcessorFor(Collections.emptySet(), env)).process();

		// The processor consulted the nature, and then neither read the type declarations to
		// process nor reported an error.
		assertTrue(calls.contains("hasNature"));
		assertTrue(!calls.contains("getSpecifiedTypeDeclarations") && !calls.contains("printError"), calls.toString());
	}

	@Test
	void onlySuperInterfacesWithAnnotatedMethodsAreDataInterfaces() {
		TypeDeclaration data = dataInterface(true);
		TypeDeclaration plain = dataInterface(false);
		InterfaceType dataType = object(InterfaceType.class, Map.of("getDeclaration", data), calls);
		InterfaceType plainType = object(InterfaceType.class, Map.of("getDeclaration", plain), calls);
		TypeDeclaration bundle = object(TypeDeclaration.class,
				Map.of("getSuperinterfaces", Arrays.asList(plainType, dataType)), calls);

		ImplGeneratingAnnotationProcessor processor = new ImplGeneratingAnnotationProcessor(null);
		// The plain interface comes first, so a result holding only data shows filtering rather
		// than taking the first entry.
		assertEquals(List.of(data), processor.getDataSuperInterfaces(javaProject(true), bundle));
	}
}
