/*
 * Returns a HashMap by casting the inherited a's result for the fixed key "gmrin" and the
 * arguments, routed through the owner.
 */
package com.mob.tools.a;

import java.util.HashMap;

class HashMapCallB extends f.a
{

	/**
	 * Builds the inherited inner part on the owning f and keeps the owner for the call in a.
	 */
	HashMapCallB(f owner, Object... args)
	{
			owner.super(args);
			outer = owner;
	}

	Object b(Object args[])
	{
		return a(args);
	}

	HashMap a(Object args[])
	{
		return (HashMap)a(f.access$3600(outer, "gmrin", args));
	}

	final f outer;
}
