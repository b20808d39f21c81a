/*
 * Returns a String by casting the inherited a's result for the fixed key "gqmkn" and the
 * arguments, routed through the owner.
 */
package com.mob.tools.a;

class StringCall extends f.a
{

	/**
	 * Builds the inherited inner part on the owning f and keeps the owner for the call in a.
	 */
	StringCall(f owner, Object... args)
	{
			owner.super(args);
			outer = owner;
	}

	Object b(Object args[])
	{
		return a(args);
	}

	String a(Object args[])
	{
			return (String)a(f.access$3600(outer, "gqmkn", args));
	}

	final f outer;
}
