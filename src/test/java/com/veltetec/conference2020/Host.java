package com.veltetec.conference2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.veltetec.conference2020.helper.Chat.RoosterConnection;
import com.veltetec.conference2020.helper.Chat.RoosterConnectionService;
import com.veltetec.conference2020.helper.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of Android under Robolectric: a fresh install, the manifest's content
 * providers at process start, then every activity and service the app asks for, started as
 * Android would. Each screen's visible text is printed and its picture saved under target/.
 */
public class Host {
    public static final String DATA = "/data/data/com.veltetec.conference2020/";

    public final List<Activity> screens = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    /** The intents for other apps (calendar, mail, phone, contacts...): the device's part. */
    public final List<Intent> handedOut = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    public Host() {
        stopTimers();
        deleteTree(new File(DATA));
        clearStatics();
        RuntimeEnvironment.setQualifiers("w480dp-h1600dp");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.veltetec.conference2020.firebaseinitprovider");
        Robolectric.setupContentProvider(LogFileProvider.class, "com.veltetec.conference2020.LogFileProvider");
    }

    /** Launches the app as its launcher icon does and runs it for the given time. */
    public Host launch(long millis) {
        show(Robolectric.buildActivity(SplashScreen.class).setup().get());
        return run(millis);
    }

    /** Runs the main thread and starts what the app asks for, until millis pass with nothing new. */
    public Host run(long millis) {
        long quietUntil = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent = shadowOf(app).getNextStartedActivity();
            Intent service = shadowOf(app).getNextStartedService();
            if (intent != null) {
                start(intent);
                quietUntil = System.currentTimeMillis() + millis;
            } else if (service != null) {
                startService(service);
                quietUntil = System.currentTimeMillis() + millis;
            } else {
                sleep(50);
            }
        }
        return this;
    }

    /** Runs until the condition holds, for 60 s at most. */
    public Host until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            run(100);
        }
        return this;
    }

    /** A fresh install launched until the main screen opens. */
    public static Host firstRun() {
        Host host = new Host().launch(500);
        return host.until(() -> host.opened(MainActivity.class));
    }

    /** Logs in with the "email&password" method, through CommonUtil as LoginScreen does. */
    public CommonUtil logIn(String email, String password) {
        SharedPreferences settings = current().getSharedPreferences("releaseInfo", 0);
        settings.edit().putString("userLoginMethod", "email&password").commit();
        CommonUtil login = new CommonUtil(settings, current(), email, password);
        login.checkAuth();
        until(() -> !"notset".equals(login.authenticationResponse()));
        return login;
    }

    public boolean opened(Class<?> screen) {
        return !screens.isEmpty() && screen.isInstance(current());
    }

    /** The screen on top of the main activity's fragment container. */
    public Fragment top() {
        return ((FragmentActivity) current()).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Opens every group of the top screen's expandable list. */
    public Host expand() {
        ExpandableListView groups = top().getView().findViewById(R.id.expandableListView);
        for (int g = 0; groups != null && groups.isShown() && g < groups.getExpandableListAdapter().getGroupCount(); g++) {
            groups.expandGroup(g);
        }
        return run(100);
    }

    /** Taps the view of the top screen that shows the text, a list row as a finger would. */
    public Host tap(String text) {
        expand();
        TextView view = find(top().getView(), text);
        RecyclerView list = top().getView().findViewById(R.id.recycler_view);
        for (int i = 0; view == null && list != null && list.isShown() && i < 10; i++) {
            if (i == 0) {
                list.scrollToPosition(0);
            } else {
                list.scrollBy(0, list.getHeight() / 2);
            }
            run(100);
            view = find(top().getView(), text);
        }
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in\n" + text(top().getView()));
        }
        for (View parent = view; parent.getParent() instanceof View; parent = (View) parent.getParent()) {
            if (parent.getParent() instanceof RecyclerView) {
                tapRow((RecyclerView) parent.getParent(), text);
                return run(300);
            }
            if (parent.getParent() instanceof AdapterView) {
                AdapterView<?> rows = (AdapterView<?>) parent.getParent();
                int position = rows.getPositionForView(parent);
                rows.performItemClick(parent, position, rows.getItemIdAtPosition(position));
                return run(300);
            }
        }
        view.performClick();
        return run(300);
    }

    /** The top screen's options menu, as the action bar builds it. */
    public Menu options() {
        MenuBuilder menu = new MenuBuilder(current());
        top().onCreateOptionsMenu(menu, new SupportMenuInflater(current()));
        return menu;
    }

    /** Picks an item of the top screen's options menu, as a tap on it in the action bar does. */
    public Host menu(int item) {
        options().performIdentifierAction(item, 0);
        return run(300);
    }

    public Activity current() {
        return screens.get(screens.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public void start(Intent intent) {
        if (intent.getComponent() == null) {
            handedOut.add(intent);
            System.out.println("== handed to the device: " + intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            show(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            services.add(service);
            System.out.println("== service " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity) {
        screens.add(activity);
        shadowOf(Looper.getMainLooper()).idle();
        print(activity, activity.getClass().getSimpleName() + "-" + screens.size());
    }

    /** Prints the screen's visible text and writes its picture to target/screens/NAME.png. */
    public static void print(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + name + "\n" + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible text of the view tree, one line a view. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The visible view under root with a line of text that ends with the given text. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                for (String line : ((TextView) root).getText().toString().split("\n")) {
                    if (line.endsWith(text)) {
                        return (TextView) root;
                    }
                }
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    TextView found = find(((ViewGroup) root).getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** The first visible view of the given type under root. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row of the list that shows the given text, as a finger would. */
    public static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A fresh install has no Realm file (the in-memory stand-in's stores are emptied), and a fresh
     * process no chat connection (an earlier test's service stays connected in this JVM).
     */
    private static void clearStatics() {
        try {
            Field stores = Realm.class.getDeclaredField("STORES");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
            Field state = RoosterConnectionService.class.getDeclaredField("sConnectionState");
            state.setAccessible(true);
            state.set(null, RoosterConnection.ConnectionState.DISCONNECTED);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A fresh process has no timers: those an earlier test's app left running (CommonUtil checks
     * for a new release every 60 s) are cancelled as Timer.cancel() does, so they can't write
     * into this test's Realm.
     */
    private static void stopTimers() {
        try {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().equals("java.util.TimerThread")) {
                    Field field = thread.getClass().getDeclaredField("queue");
                    field.setAccessible(true);
                    Object queue = field.get(thread);
                    synchronized (queue) {
                        field = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
                        field.setAccessible(true);
                        field.setBoolean(thread, false);
                        java.lang.reflect.Method clear = queue.getClass().getDeclaredMethod("clear");
                        clear.setAccessible(true);
                        clear.invoke(queue);
                        queue.notify();
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
