/*
 * Instances supply genArb as a function value giving a random generator; currentInstance returns
 * the instance itself.
 */
package silver.util.random;

import common.NodeFactory;

import silver.core.NRandomGen;

/**
 * Type class for values that can be generated without bounds. Implementers supply genArb, which
 * takes a size (for example the length of a generated list) and gives a generator.
 */
public interface CArbitrary  {

 default CArbitrary currentInstance()  { 
	 return this; 
 } 

public abstract NodeFactory<NRandomGen> getMember_genArb();

}
