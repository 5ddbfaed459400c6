// Stand-in for the support library's activity base that ExitActivity names c.
package android.support.v7.app;

public class c extends AppCompatActivity {
}
