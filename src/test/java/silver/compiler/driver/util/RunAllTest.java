/*
 * Tests runAll by building driver actions that append their order to a shared list when run and
 * return a fixed status, then running the IO that runAll gives against a fresh state token. The
 * run helper supplies that token as the inherited stateIn. It demands stateOut before stateVal and
 * returns the status as an int. The actions helper turns {order, status} rows into a Silver list
 * whose elements all write to the same list, which each test inspects afterwards.
 */
package silver.compiler.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.NIO;
import silver.core.NIOVal;
import silver.core.Pioval;
import silver.core.PstateIO;

/**
 * runAll over driver actions made in the test: each action notes its order when it runs and gives
 * the status it was made with.
 */
public class RunAllTest {
	/**
	 * An identity object used as the IO state. The run helper uses assertSame to check that this
	 * exact object comes back out of stateOut.
	 */
	private static final Object TOKEN = new Object();

	/**
	 * Sets up the driver's grammars once, before any test in the class builds or decorates a node.
	 */
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/**
	 * A DriverAction with a given order and status; running it adds its order to ran.
	 */
	private static final class RecordingAction extends NDriverAction {
		private final int order;
		private final int status;
		private final List<Integer> ran;

		RecordingAction(final int order, final int status, final List<Integer> ran) {
			super(false);
			this.order = order;
			this.status = status;
			this.ran = ran;
		}

		/**
		 * Answers only two synthesized attributes. The order attribute is the boxed order. The run
		 * attribute is an IO whose production, when invoked, appends order to ran and yields
		 * status. Every other index gives null.
		 */
		@Override
		public Lazy getSynthesized(final int index) {
			if (index == Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction) {
				return context -> Integer.valueOf(order);
			}
			if (index == Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction) {
				return context -> new PstateIO(false, new NodeFactory<NIOVal>() {
					@Override
					public NIOVal invoke(final OriginContext originCtx, final Object[] args, final Object[] named) {
						// The incoming state token is handed straight back in the result, so the
						// caller's check on stateOut holds.
						final Object token = Util.demandIndex(args, 0);
						// The order is recorded only inside invoke. An action therefore counts as
						// run only when runAll actually runs its IO, not when its run attribute is
						// merely read.
						ran.add(order);
						return new Pioval(false, token, Integer.valueOf(status));
					}

					@Override
					public TypeRep getType() {
						return new BaseTypeRep("test");
					}
				});
			}
			return null;
		}

		@Override
		public int getNumberOfChildren() {
			return 0;
		}

		@Override
		public Object getChild(final int index) {
			return null;
		}

		@Override
		public Object getChildLazy(final int index) {
			return null;
		}

		@Override
		public String getName() {
			return "test:recordingAction";
		}

		@Override
		public TypeRep getType() {
			return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
		}
	}

	/**
	 * Sets only stateIn and leaves every other inherited slot null. The cast to Integer means the
	 * IO's value must be an Integer status.
	 */
	private static int run(final NIO io) {
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = context -> TOKEN;
		final DecoratedNode d = io.decorate(TopNode.singleton, inhs);
		// The token that comes out is demanded first, so every action threaded before it runs.
		assertSame(TOKEN, d.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO));
		return ((Integer) d.synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_IO)).intValue();
	}

	/**
	 * List order follows the array rows, not the order values, so a test can hand runAll actions
	 * out of order.
	 */
	private static ConsCell actions(final List<Integer> ran, final int[][] orderAndStatus) {
		final List<Object> l = new ArrayList<>();
		for (final int[] os : orderAndStatus) {
			l.add(new RecordingAction(os[0], os[1], ran));
		}
		return ConsCell.fromList(l);
	}

	@Test
	public void runsEveryActionInAscendingOrder() {
		final List<Integer> ran = new ArrayList<>();
		// Orders 3, 0, 2, 1 all have status 0. Sorted, they run as 0, 1, 2, 3, and the overall
		// status is 0.
		final int status = run(PrunAll.invoke(new OriginContext(null, null), actions(ran, new int[][] {{3, 0}, {0, 0}, {2, 0}, {1, 0}})));
		assertEquals(0, status);
		assertEquals(Arrays.asList(0, 1, 2, 3), ran);
		// An empty list runs nothing and still yields status 0.
		assertEquals(0, run(PrunAll.invoke(new OriginContext(null, null), ConsCell.nil)));
	}

	@Test
	public void stopsAtTheFirstNonZeroStatus() {
		final List<Integer> ran = new ArrayList<>();
		// Sorted by order, the actions are 1 (status 0), 2 (status 3), 5 and 9. Order 1 runs, then
		// order 2 runs and gives 3, so 5 and 9 never run and the result is 3.
		final int status = run(PrunAll.invoke(new OriginContext(null, null), actions(ran, new int[][] {{5, 0}, {2, 3}, {1, 0}, {9, 4}})));
		assertEquals(3, status);
		assertEquals(Arrays.asList(1, 2), ran);
	}
}
