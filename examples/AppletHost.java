import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Stands in for the web page that hosts an applet: it takes the applet's class name and the
 * page's {@code <param>} tags as name=value pairs, gives the applet a stub, starts it and shows
 * it in a window.
 *
 * <pre>
 * java -Djava.security.policy=examples/applet.policy -cp "target/ilogscanner-4.0.1.jar:target/lib/*" \
 *     examples/AppletHost.java jp.go.mellavex.ilogscanner.ui.AllInOneApplet param=true
 * </pre>
 */
@SuppressWarnings("removal")
public class AppletHost {

    public static void main(String[] args) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            params.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        URL base = Paths.get("").toAbsolutePath().toUri().toURL();
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return base; }
            public URL getCodeBase() { return base; }
            public String getParameter(String name) { return params.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });

        SwingUtilities.invokeAndWait(() -> {
            applet.init();
            applet.start();
            // The panels are laid out 450x1200; the scroll pane reaches their lower controls.
            applet.setPreferredSize(new Dimension(480, 1250));
            JFrame frame = new JFrame(args[0]);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new JScrollPane(applet));
            frame.setSize(520, 800);
            frame.setVisible(true);
        });
    }
}
