/*
 * Reruns the TransportTest cases over the httpjs protocol by overriding protocol().
 */
package ixrotix;

class HttpjsTest extends TransportTest {

	@Override
	String protocol() {
		return "httpjs";
	}
}
