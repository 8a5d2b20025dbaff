package com.ibm.datatools.dsoe.common.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The memory an object holds with everything it reaches (its deep size), as the heap diagnostics
 * print it: an estimate for a 64-bit VM (16-byte object headers, 8-byte references, sizes aligned to
 * 8 bytes), each object counted once. Static fields and classes are not counted. Fields of classes
 * the VM does not open to reflection (the JDK's own) are counted by their types; the contents of
 * such collections, maps and strings are reached through their public methods.
 */
public class ObjectSizeFetcher
{
	private static final int HEADER = 16;

	private static final int REFERENCE = 8;

	public static long deepSizeOf(Object root)
	{
		Map<Object, Object> seen = new IdentityHashMap<Object, Object>();
		Deque<Object> todo = new ArrayDeque<Object>();
		long size = 0;
		if (root != null)
			todo.push(root);
		while (!todo.isEmpty())
		{
			Object o = todo.pop();
			if (seen.put(o, o) != null || o instanceof Class)
				continue;
			Class<?> c = o.getClass();
			if (c.isArray())
			{
				int n = Array.getLength(o);
				Class<?> t = c.getComponentType();
				size += align(HEADER + (long) n * sizeOf(t));
				if (!t.isPrimitive())
					for (int i = 0; i < n; i++)
						push(todo, Array.get(o, i));
				continue;
			}
			size += shallowSize(c);
			if (o instanceof String)
			{
				size += align(HEADER + ((String) o).length());
				continue;
			}
			boolean opened = true;
			for (Class<?> k = c; k != null && opened; k = k.getSuperclass())
			{
				for (Field f : k.getDeclaredFields())
				{
					if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive())
						continue;
					try
					{
						f.setAccessible(true);
						push(todo, f.get(o));
					}
					catch (RuntimeException | IllegalAccessException e)
					{
						opened = false;
						break;
					}
				}
			}
			if (!opened)
			{
				if (o instanceof Collection)
					for (Object e : (Collection<?>) o)
						push(todo, e);
				else if (o instanceof Map)
					for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
					{
						push(todo, e.getKey());
						push(todo, e.getValue());
					}
			}
		}
		return size;
	}

	private static void push(Deque<Object> todo, Object o)
	{
		if (o != null)
			todo.push(o);
	}

	/** An instance's own fields, with those of its superclasses. */
	private static long shallowSize(Class<?> c)
	{
		long size = HEADER;
		for (Class<?> k = c; k != null; k = k.getSuperclass())
			for (Field f : k.getDeclaredFields())
				if (!Modifier.isStatic(f.getModifiers()))
					size += sizeOf(f.getType());
		return align(size);
	}

	private static int sizeOf(Class<?> t)
	{
		if (t == long.class || t == double.class)
			return 8;
		if (t == int.class || t == float.class)
			return 4;
		if (t == short.class || t == char.class)
			return 2;
		if (t == byte.class || t == boolean.class)
			return 1;
		return REFERENCE;
	}

	private static long align(long size)
	{
		return (size + 7) / 8 * 8;
	}
}
