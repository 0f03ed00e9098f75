/*
 * Fetches a page whose address comes from the app's string resources on a background thread, keeps
 * the text that follows the "#JSON#" marker, and hands it to the delegate on the UI thread. Any
 * failure, including a page with no marker, makes the result null, and the delegate still receives
 * it.
 */
package norvovan.mcpecrafting.panel;

import android.content.Context;
import android.os.AsyncTask;

import norvovan.mcpecrafting.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ControlPanel extends AsyncTask<String, String, String> {

	public Downloader delegate = null;
	private Context context;

	public ControlPanel(Context context){
		this.context = context;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String html = null;
		try {
			Document doc = Jsoup.connect(context.getString(R.string.pageControlPanel)).data("query", "Java").userAgent("Mozilla").ignoreContentType(true).timeout(10000).get();
			// Only the segment between the first and second "#JSON#" markers is kept; with no
			// marker, index 1 throws and is caught, leaving null.
			html = doc.text().split("#JSON#")[1];
		} catch (Exception e) {
			System.out.println("Error al conectar" + e.getMessage());
		}
		return html;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onProgressUpdate(String... progreso) {
		super.onProgressUpdate(progreso);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The delegate must be set before execute() runs.
		delegate.processControlPanelFinish(result);
	}

}
