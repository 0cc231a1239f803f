/*
 * JUnit tests for CompService, which collects arguments with addParameter or addParameterObject
 * and sends them with invoke(alias, method) to the server StandIn.start brings up. Each invoke
 * consumes the collected arguments, so every call starts from a fresh list. Arguments changed by
 * the server come back by position through getRefObject. Calls are checked in the default format,
 * with a null data format and in xml, and failures through rc and errtext.
 */
package ixrotix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CompServiceTest {

	@BeforeAll
	static void up() throws Exception {
		StandIn.start();
	}

	@Test
	void returnValuesOfSeveralTypes() {
		CompService comp = new CompService();
		comp.setDataformat(null);
		comp.addParameter(3);
		comp.addParameter(7);
		// Only 3 and 7 reach max; the next call sees only -5L, showing that invoke clears the
		// list.
		assertEquals(7, comp.invoke("math", "max"));
		comp.addParameter(-5L);
		assertEquals(5L, comp.invoke("math", "abs"));
		comp.addParameter(2.25d);
		assertEquals(1.5d, comp.invoke("math", "sqrt"));
		comp.addParameter(true);
		assertEquals("true", comp.invoke("strings", "valueOf"));
		comp.addParameterObject(new String[] { "b", "a" });
		// The String[] travels as a single argument, and the class argument types the result, so
		// asList yields the two-element list.
		assertEquals(java.util.List.of("b", "a"), comp.invoke("arrays", "asList", java.util.List.class));
		// rc is 1 after a successful call.
		assertEquals(1, comp.getRc());
	}

	@Test
	void byReferenceValueComesBack() {
		CompService comp = new CompService();
		comp.addParameterObject(new int[3]);
		comp.addParameter(9);
		// Arrays.fill returns void, so invoke gives null; the effect shows only in the arguments
		// sent back.
		assertNull(comp.invoke("arrays", "fill"));
		// Slot 0 is the filled array and slot 1 is the unchanged 9, in the order the arguments
		// were added.
		assertArrayEquals(new int[] { 9, 9, 9 }, (int[]) comp.getRefObject()[0]);
		assertEquals(9, comp.getRefObject()[1]);
		comp.addParameterObject(new double[] { 2.5, -1.0, 0.5 });
		// The previous call's ref objects are replaced, so slot 0 is now the sorted double array.
		assertNull(comp.invoke("arrays", "sort"));
		assertArrayEquals(new double[] { -1.0, 0.5, 2.5 }, (double[]) comp.getRefObject()[0]);
	}

	@Test
	void untypedArgumentInXmlPicksTheOverloadThatTakesIt() {
		CompService comp = new CompService();
		comp.setDataformat("xml");
		comp.addParameterObject(new int[] { 5, 3, 9, 1 });
		assertNull(comp.invoke("arrays", "sort"));
		// errtext is the failure message, so a wrong overload match shows why rc is not 1.
		assertEquals(1, comp.getRc(), comp.getErrtext());
		assertArrayEquals(new int[] { 1, 3, 5, 9 }, (int[]) comp.getRefObject()[0]);
	}

	@Test
	void arraysOfAnyElementsComeBackInXml() {
		CompService comp = new CompService("xml");
		comp.addParameterObject(new long[] { 3, 1 });
		comp.addParameter(3);
		// copyOf pads with the element default: new length 3 turns {3, 1} into {3, 1, 0}.
		assertArrayEquals(new long[] { 3, 1, 0 }, (long[]) comp.invoke("arrays", "copyOf"));
		comp.addParameterObject(new Object[] { "a", 1 });
		comp.addParameter(3);
		// Mixed elements keep their types through xml, and the padding slot comes back as null.
		assertArrayEquals(new Object[] { "a", 1, null }, (Object[]) comp.invoke("arrays", "copyOf"));
		comp.addParameterObject(new Object[] { null, "b" });
		comp.addParameter(1);
		// Length 1 truncates, and the leading null element survives the round trip.
		assertArrayEquals(new Object[] { null }, (Object[]) comp.invoke("arrays", "copyOf"));
	}

	@Test
	void unknownAliasOrMethodSetsTheError() {
		CompService comp = new CompService();
		// An unknown alias makes invoke return null, set rc to -1 and name the alias in errtext,
		// without throwing.
		assertNull(comp.invoke("nothing", "max"));
		assertEquals(-1, comp.getRc());
		assertTrue(comp.getErrtext().contains("nothing"));
		comp.addParameter(1);
		// An unknown method on a known alias fails the same way, naming the method instead.
		assertNull(comp.invoke("math", "noSuchMethod"));
		assertEquals(-1, comp.getRc());
		assertTrue(comp.getErrtext().contains("noSuchMethod"));
	}
}
