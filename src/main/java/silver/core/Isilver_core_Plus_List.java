/*
 * Plus for lists. Alt comes from a new list Alt instance, and empty is the shared ConsCell.nil.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.TopNode;

/**
 * Plus for lists: the empty list is the identity of append.
 */
public class Isilver_core_Plus_List implements CPlus {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CAlt getSuper_silver_core_Alt(){
			return new Isilver_core_Alt_List();
		}
	@Override
	public ConsCell getMember_empty() {
		// Returns the same nil object on every call.
		return ConsCell.nil;
	}
		
}
