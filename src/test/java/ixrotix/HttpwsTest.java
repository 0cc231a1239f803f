/*
 * Reruns the TransportTest cases over the httpws protocol by overriding protocol().
 */
package ixrotix;

class HttpwsTest extends TransportTest {

	@Override
	String protocol() {
		return "httpws";
	}
}
