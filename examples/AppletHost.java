import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import com.badlogic.gdx.backends.lwjgl.LwjglNativesLoader;
import com.talralix.coopland.GameApplet;

/**
 * Does an applet host's part for GameApplet: extracts the native files as an applet loader would,
 * shows the applet in a 1024x768 frame and runs its life cycle.
 */
public class AppletHost {
	public static void main(String[] args) {
		// LwjglApplet leaves the native files to its loader.
		LwjglNativesLoader.load();
		GameApplet applet = new GameApplet();
		Frame frame = new Frame("Game Template");
		frame.add(applet);
		frame.setSize(1024, 768);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
	}
}
