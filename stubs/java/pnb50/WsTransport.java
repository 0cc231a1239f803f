/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): its httpws transport.
 * /pnb50ws/services/{Name}Service is an XFire 1.2.6 SOAP service built with ObjectServiceFactory from the same
 * interface the client proxies (default namespace, named after the last path segment), invoking the same
 * implementation object as the other transports. No servlet container: each request is received by a small
 * HttpChannel that keeps the reply in a buffer.
 */
package pnb50;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;

import org.codehaus.xfire.MessageContext;
import org.codehaus.xfire.XFire;
import org.codehaus.xfire.XFireException;
import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.exchange.InMessage;
import org.codehaus.xfire.exchange.OutMessage;
import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.service.binding.ObjectServiceFactory;
import org.codehaus.xfire.service.invoker.BeanInvoker;
import org.codehaus.xfire.soap.SoapConstants;
import org.codehaus.xfire.transport.DefaultEndpoint;
import org.codehaus.xfire.transport.http.HttpChannel;
import org.codehaus.xfire.transport.http.HttpTransport;
import org.codehaus.xfire.transport.http.SoapHttpTransport;
import org.codehaus.xfire.util.STAXUtils;

import com.sun.net.httpserver.HttpExchange;

class WsTransport {

	private final XFire xfire = XFireFactory.newInstance().getXFire();

	/** a service per entry of the server's services, named ApplicationService, SqlService, … */
	WsTransport(Map services) {
		ObjectServiceFactory factory = new ObjectServiceFactory(xfire.getTransportManager());
		for (Iterator it = services.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			Object[] service = (Object[]) e.getValue();
			String key = (String) e.getKey();
			Service s = factory.create((Class) service[0], Character.toUpperCase(key.charAt(0)) + key.substring(1), null, null);
			s.setInvoker(new BeanInvoker(service[1]));
			xfire.getServiceRegistry().register(s);
		}
	}

	/** the reply of one SOAP request, written into a buffer */
	private static class BufferChannel extends HttpChannel {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		BufferChannel(String uri, HttpTransport transport) {
			super(uri, transport);
			setEndpoint(new DefaultEndpoint());
		}

		@Override
		public void send(MessageContext context, OutMessage message) throws XFireException {
			writeWithoutAttachments(context, message, out);
		}
	}

	void handle(HttpExchange ex) throws Exception {
		Service service = xfire.getServiceRegistry().getService(Pnb50Server.last(ex.getRequestURI()));
		if (service == null)
			throw new IllegalArgumentException("No service " + ex.getRequestURI());
		MessageContext context = new MessageContext();
		context.setXFire(xfire);
		context.setService(service);
		String uri = ex.getRequestURI().toString();
		BufferChannel channel = new BufferChannel(uri,
				(HttpTransport) xfire.getTransportManager().getTransport(SoapHttpTransport.SOAP11_HTTP_BINDING));
		XMLStreamReader reader = STAXUtils.createXMLStreamReader(ex.getRequestBody(), "UTF-8", context);
		InMessage in = new InMessage(reader, uri);
		in.setProperty(SoapConstants.SOAP_ACTION, ex.getRequestHeaders().getFirst("SOAPAction"));
		channel.receive(context, in);
		reader.close();
		Pnb50Server.reply(ex, "text/xml; charset=UTF-8", channel.out.toByteArray());
	}
}
