/*
 * One class reused for unrelated roles: each constructor writes a kind code into a and gives b, c,
 * d and e a meaning of its own. Those meanings include a navigation entry's id, destination, args
 * and saved state, a lock with a reference count, a parallel path stack, or a graph's node table.
 * Methods cast those fields for one role, so each fits only instances built by the matching
 * constructor. The static f holds a lazily created shared instance used for queued IPC requests.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeoutException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import androidx.media3.common.util.Assertions;

public final class kw5 {
  public static kw5 f;
  public final int a;
  public final Object c;
  public Object d;
  public Object e;
  public int b;

  /**
   * Kind 3 from a saved Bundle: the id, args and saved-state entries must all be present, and a
   * missing one ends construction by throwing.
   */
  public kw5(Bundle bundle) {
    this.a = 3;
    String string = bundle.getString("nav-entry-state:id");
    if (string == null) {
      gu.m("nav-entry-state:id");
      throw null;
    }
    this.c = string;
    this.b = du.p("nav-entry-state:destination-id", bundle);
    Bundle args = bundle.getBundle("nav-entry-state:args");
    if (args == null) {
      gu.m("nav-entry-state:args");
      throw null;
    }
    this.d = args;
    Bundle savedState = bundle.getBundle("nav-entry-state:saved-state");
    if (savedState == null) {
      gu.m("nav-entry-state:saved-state");
      throw null;
    }
    this.e = savedState;
  }

  public kw5(Context context, ScheduledExecutorService executor) {
    this.a = 0;
    this.e = new xt5(this);
    this.b = 1;
    this.d = executor;
    this.c = context.getApplicationContext();
  }

  public kw5(yf5 logger, int code, c90 source, Runnable callback) {
    this.a = 8;
    this.b = code;
    this.c = source;
    this.d = callback;
    this.e = logger;
  }

  /**
   * Kind 2: d and e are stacks of 8 elements and 8 indices, every index starting at -1. b is the
   * top position, so -1 means empty and c walks b + 1 entries.
   */
  public kw5(fy1 source) {
    this.a = 2;
    this.c = source;
    this.d = new Object[8];
    int[] indices = new int[8];
    for (int i = 0; i < 8; i++) {
      indices[i] = -1;
    }
    this.e = indices;
    this.b = -1;
  }

  /**
   * Kind 3 from a live entry: d takes holder.d(), and e is a new empty Bundle that is then passed
   * to w on holder.j.
   */
  public kw5(is2 entry, int index) {
    this.a = 3;
    this.c = entry.w;
    this.b = index;
    pi2 holder = entry.y;
    this.d = holder.d();
    Bundle bundle = im.c(Arrays.copyOf(new d03[0], 0));
    this.e = bundle;
    ((a62) holder.j).w(bundle);
  }

  public kw5(ft2 graph) {
    this.a = 4;
    this.c = graph;
    this.d = new a14(0);
  }

  public kw5(Context context) {
    this.a = 1;
    this.b = 0;
    this.c = context.getApplicationContext();
  }

  public kw5() {
    this.a = 5;
    this.c = new Object();
    this.d = null;
    this.e = null;
    this.b = 0;
  }

  public kw5(int type, String name, int version, ArrayList list, byte[] data) {
    this.a = 7;
    this.c = name;
    this.b = version;
    this.d = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
    this.e = data;
  }

  public kw5(UUID uuid, int version, byte[] data, UUID[] keyIds) {
    this.a = 6;
    this.c = uuid;
    this.b = version;
    this.d = data;
    this.e = keyIds;
  }

  /**
   * Creates the shared instance on first call under the class lock, with a one-thread scheduled
   * pool that callers cannot reconfigure; later calls ignore their context.
   */
  public static synchronized kw5 i(Context context) {
    kw5 instance = f;
    if (instance == null) {
      instance = new kw5(context,
          Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1,
              new bs2("MessengerIpcClient"))));
      f = instance;
    }
    return instance;
  }

  public synchronized rw5 k(gv5 request) {
    if (Log.isLoggable("MessengerIpcClient", 3)) {
      Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
    }
    // When the current xt5 returns false for the request, a new one replaces it in e and takes the
    // request.
    if (!((xt5) this.e).a(request)) {
      xt5 connection = new xt5(this);
      this.e = connection;
      connection.a(request);
    }
    return request.b.a;
  }

  /**
   * Drops one reference under the lock in c, and b must be positive. With two holders, the first
   * call takes b from 2 to 1 and keeps the thread; the second reaches 0, quits the thread and
   * clears e and d.
   */
  public void f() {
    synchronized (this.c) {
      Assertions.checkState(this.b > 0);
      if (--this.b == 0) {
        HandlerThread handlerThread = (HandlerThread) this.e;
        if (handlerThread != null) {
          handlerThread.quit();
          this.e = null;
          this.d = null;
        }
      }
    }
  }

  @Override
  public String toString() {
    switch (this.a) {
      case 2:
        return c();
      default:
        return super.toString();
    }
  }

  /**
   * Renders the stack as a path starting at "$". Descriptors for which fr1.c holds on e() and
   * ba4.x add [i] unless i is -1. Other descriptors add "." and g(i) when i >= 0. The hu0.F marker
   * adds a placeholder, lg1.F adds nothing, and any other value is quoted as ['value'].
   */
  public String c() {
    StringBuilder builder = new StringBuilder("$");
    int count = this.b + 1;
    for (int index = 0; index < count; index++) {
      Object element = ((Object[]) this.d)[index];
      if (element instanceof SerialDescriptor) {
        SerialDescriptor descriptor = (SerialDescriptor) element;
        boolean indexed = fr1.c(descriptor.e(), ba4.x);
        int[] indices = (int[]) this.e;
        if (indexed) {
          if (indices[index] != -1) {
            builder.append("[");
            builder.append(((int[]) this.e)[index]);
            builder.append("]");
          }
        } else {
          int elementIndex = indices[index];
          if (elementIndex >= 0) {
            builder.append(".");
            builder.append(descriptor.g(elementIndex));
          }
        }
      } else if (element == hu0.F) {
        builder.append("[<debug info disabled>]");
      } else if (element != lg1.F) {
        builder.append("['");
        builder.append(element);
        builder.append("']");
      }
    }
    return builder.toString();
  }

  /**
   * Maps b: 2 gives 2048, 3 gives 512, anything else 0.
   */
  public int d() {
    int state = this.b;
    if (state != 2) {
      if (state != 3) {
        return 0;
      }
      return 512;
    }
    return 2048;
  }

  /**
   * Looks up id in d through im.k; when match is given, the hit is kept only if fr1.c accepts it
   * and its t against match. Failing that, and if searchChildren is set, each ft2 child other than
   * exclude is asked in turn until one returns non-null. If still nothing is found, the parent
   * graph t is asked unless it is exclude; otherwise null is returned.
   */
  public ct2 a(int id, ct2 exclude, ct2 match, boolean searchChildren) {
    ct2 graph = (ft2) this.c;
    a14 nodes = (a14) this.d;
    ct2 destination = (ct2) im.k(nodes, id);
    if (match != null) {
      if (fr1.c(destination, match) && fr1.c(destination.t, match.t)) {
        return destination;
      }
      destination = null;
    } else if (destination != null) {
      return destination;
    }
    if (searchChildren) {
      Iterator iterator = qr3.B(new g0(3, nodes)).iterator();
      do {
        if (!iterator.hasNext()) {
          destination = null;
          break;
        }
        ct2 child = (ct2) iterator.next();
        if (child instanceof ft2 && !child.equals(exclude)) {
          // Passing this graph as exclude stops the child from searching back up into it.
          destination = ((ft2) child).x.a(id, graph, match, true);
        } else {
          destination = null;
        }
      } while (destination == null);
    }
    if (destination == null) {
      ft2 parent = graph.t;
      if (parent != null && !parent.equals(exclude)) {
        ft2 grandParent = graph.t;
        return grandParent.x.a(id, graph, match, searchChildren);
      }
      return null;
    }
    return destination;
  }

  /**
   * Gathers f(request) from every child but exclude and reduces the list with p30.W, then reduces
   * again over current, that result and the parent's j result. When the parent is not searched,
   * the third slot is childMatch, which is null once the loop ends.
   */
  public bt2 e(bt2 current, ca1 request, boolean searchParent, ct2 exclude) {
    ft2 graph = (ft2) this.c;
    ArrayList list = new ArrayList<>();
    Iterator iterator = graph.iterator();
    bt2 childMatch;
    while (true) {
      gt2 children = (gt2) iterator;
      boolean hasNext = children.hasNext();
      childMatch = null;
      if (!hasNext) {
        break;
      }
      ct2 child = (ct2) children.next();
      if (!fr1.c(child, exclude)) {
        childMatch = child.f(request);
      }
      if (childMatch != null) {
        list.add(childMatch);
      }
    }
    bt2 bestChildMatch = (bt2) p30.W(list);
    ft2 parent = graph.t;
    return (bt2) p30.W(bf.f0(new bt2[]{current, bestChildMatch,
        parent != null && searchParent && !parent.equals(exclude) ? parent.j(request, graph) : childMatch}));
  }

  public void h(int startId) {
    ct2 graph = (ft2) this.c;
    // Rejects a startId equal to graph.s.b, as the message states; accepting a new one also clears
    // e.
    if (startId == graph.s.b) {
      String message = "Start destination " + startId + " cannot use the same id as the graph " + graph;
      throw new IllegalArgumentException(message.toString());
    }
    this.b = startId;
    this.e = null;
  }

  /**
   * Works only when b is 2 and both d and e are set; otherwise yl.k is called with a message and
   * null is returned.
   */
  public iw2 b() throws RemoteException {
    if (this.b == 2 && (km1) this.d != null && (iq1) this.e != null) {
      Bundle bundle = new Bundle();
      bundle.putString("package_name", ((Context) this.c).getPackageName());
      try {
        return new iw2(1, ((im1) (km1) this.d).d(bundle));
      } catch (RemoteException ex) {
        xd1.t("RemoteException getting install referrer information");
        // Resets b to 0 before rethrowing, so later calls take the not-connected path.
        this.b = 0;
        throw ex;
      }
    }
    yl.k("Service not connected. Please start a connection before using the service.");
    return null;
  }

  /**
   * A timeout is passed to logger.K with 102 and any other error with 95, each with its own
   * message to wd5.i; the Runnable in d runs in both cases.
   */
  public void j(Throwable error) {
    boolean timedOut = error instanceof TimeoutException;
    yf5 logger = (yf5) this.e;
    if (timedOut) {
      logger.K(102, 28, gg5.s);
      wd5.i("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", error);
    } else {
      logger.K(95, 28, gg5.s);
      wd5.i("BillingClientTesting", "An error occurred while retrieving billing override.", error);
    }
    ((Runnable) this.d).run();
  }

  /**
   * Grows both stacks to b * 2 slots, e.g. b = 8 gives 16. New index slots start at -1 before
   * bf.c0 is given the old and new index arrays.
   */
  public void g() {
    int capacity = this.b * 2;
    this.d = Arrays.copyOf((Object[]) this.d, capacity);
    int[] indices = new int[capacity];
    for (int i = 0; i < capacity; i++) {
      indices[i] = -1;
    }
    bf.c0(0, 14, (int[]) this.e, indices);
    this.e = indices;
  }
}
