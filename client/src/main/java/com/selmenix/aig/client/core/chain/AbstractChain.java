/*
 * Base for composite chains: holds the ordered list of child steps that subclasses fill through
 * addAbstractChain and then run.
 */
package com.selmenix.aig.client.core.chain;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractChain implements Chain {

    protected List<Chain> chainList = new ArrayList<Chain>();

    public abstract AbstractChain addAbstractChain(Chain chain);
}
