/*
 * Builds an FAQ screen with a colored header holding a back button and title, the app icon, and a
 * scrolling list of question cards that expand to show their answers. FAQScreen lays out the
 * header and hands the list to FAQList, which renders one FAQItem for each entry of the top-level
 * faqItems list, in list order. Each FAQItem keeps its own expanded flag and, while open, calls
 * the entry's composable answer lambda, so an answer can be any UI, including the EmailLink mail
 * shortcut. The back button pops the navigation back stack only when a NavController is passed in;
 * with the default null, tapping it does nothing.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.ui.theme.settingsBackground
import com.belvator.weatherlauncherandroidapp.ui.theme.settingsGray

@Composable
fun FAQScreen(navController: NavController? = null) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both header children get the same 32dp top padding, so the back button and the title sit
        // on one line below the vertical center of the 150dp box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(settingsBackground)
        ) {
            IconButton(
                onClick = { navController?.popBackStack() },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(top = 32.dp)
            ) {
                // The icon is tinted white so it stands out against the settingsBackground header
                // fill.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "Back",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }

            Text(
                text = "FAQ",
                fontSize = 28.sp,
                color = Color.White,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 32.dp)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_app_icon),
            contentDescription = null,
            modifier = Modifier
                .width(80.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Fit
        )

        // The list comes last in the Column, so it gets the height left below the header, spacer
        // and icon, and scrolls within that space.
        FAQList()
    }
}

@Composable
fun FAQList() {
    // Padding is applied before background, so the white fill covers only the inner area and the
    // 16dp margin shows the parent Column's white.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .background(Color.White)
    ) {
        // Items have no explicit key, so each card's state follows its position in faqItems.
        // Because expanded is held by plain remember, a card that scrolls out of composition comes
        // back collapsed.
        items(faqItems) { item ->
            FAQItem(item)
            // The 8dp gap follows every card, including the last, which adds 8dp at the end of the
            // list.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun FAQItem(item: FAQ) {
    // Each card has its own flag and starts collapsed, so opening one card never affects the
    // others.
    var expanded by remember { mutableStateOf(false) }

    // One shape instance serves the shadow and the Surface, so the shadow outline matches the
    // rounded corners exactly.
    val shape = RoundedCornerShape(10.dp)

    // The horizontal padding comes before the shadow, so the 12dp shadow is drawn inside an 8dp
    // inset rather than at the list's edges.
    Surface(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .shadow(
                elevation = 12.dp,
                shape = shape
            ),
        shape = shape,
        color = settingsGray
    ) {
        // Because clickable comes before background and padding, the ripple and the hit area cover
        // the whole card, including its 16dp inner padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // Tapping anywhere on the card toggles the answer
                .clickable { expanded = !expanded }
                .background(settingsGray)
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the question all the width left after the 24dp icon, so long
                // questions wrap instead of pushing the icon out of the row.
                Text(
                    text = item.question,
                    modifier = Modifier.weight(1f),
                    color = Color.DarkGray,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The expand icon is aligned to the top of the row, so it stays level with the
                // first line of a question that wraps.
                Image(
                    painter = painterResource(id = R.drawable.ic_expand),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Top),
                    contentScale = ContentScale.Fit
                )
            }

            // Expanding and collapsing each take 300ms. While the card is collapsed, the answer
            // content is not shown.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(animationSpec = tween(300)),
                exit = shrinkVertically(animationSpec = tween(300))
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // The answer lambda is called here, inside the card, so it picks up the theme and
                // context of the place where FAQItem is composed.
                item.answer()
            }
        }
    }
}

@Composable
fun EmailLink() {
    val context = LocalContext.current
    // The address is styled blue and underlined so it looks like a link. ClickableText reacts to a
    // tap anywhere on this text.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)) {
            append("contact@mail.example")
        }
    }

    // startActivity throws ActivityNotFoundException when no app handles ACTION_SENDTO for a
    // mailto URI; it is caught, so on a device with no mail app the tap does nothing.
    ClickableText(
        text = annotatedString,
        onClick = {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email and
                // fills in the recipient.
                data = Uri.parse("mailto:contact@mail.example")
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app available to send the mail
            }
        }
    )
}

/**
 * The answer is a composable lambda rather than a string, so each entry can supply its own layout.
 * As a plain class, FAQ compares by identity.
 */
class FAQ(val question: String, val answer: @Composable () -> Unit)

/**
 * The list order sets the card order on screen. The list is built once, but each answer lambda
 * reads MaterialTheme only when FAQItem calls it.
 */
val faqItems = listOf(
    FAQ(
        "Why Does My Home Screen Look Different",
    ) {
        Text(
            text = "You have set Weather Mode: Weather Launcher App as your default launcher. As the name suggests, this app provides weather information, which means you will see weather details on your home screen after setting it as your default launcher.",
            style = MaterialTheme.typography.bodyMedium,
            color = Color.Black
        )
    },
    FAQ(
        "How Do I Switch Back To My Default Home Screen?",
    ) {
        // The steps stack in a Column. Only the intro line has 8dp bottom padding, which sets it
        // apart from the unnumbered steps below it.
        Column {
            Text(
                text = "To switch back to your default home screen, follow these steps:",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            Text(
                text = "Open your device's Settings.",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black
            )
            Text(
                text = "Navigate to 'Apps & Notifications' or 'Applications'.",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black
            )
            Text(
                text = "Select 'Default Apps' and choose 'Home App'.",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black
            )
            Text(
                text = "Select your original launcher from the list.",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black
            )
        }
    },
    FAQ(
        "How Do I Uninstall the Weather Mode:Weather Launcher App?",
    ) {
        Column {
            Text(
                text = "To uninstall the app, follow these steps:",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            // The numbered steps each have 4dp bottom padding, except the last, so no extra space
            // is left at the bottom of the card.
            Text(
                text = "1. Set your preferred launcher, other than Weather Mode: Weather Launcher App, as your default Home app from your device's settings.",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black,
                modifier = Modifier.padding(bottom = 4.dp)
            )

            Text(
                text = "2. Once your default Home app is changed, long-press on the Weather Mode app icon and select 'Uninstall'.",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black,
                modifier = Modifier.padding(bottom = 4.dp)
            )

            Text(
                text = "3. Alternatively, you can go to your device's 'Settings' > 'Apps' > 'Weather Mode: Weather Launcher App' and tap 'Uninstall'.",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black
            )
        }
    },
    FAQ(
        "How Do I Contact Support For The Weather Mode App?",
    ) {
        Column {
            Text(
                text = "If you need help, feel free to reach out via email:",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            // Reusing EmailLink here makes the address tappable, opening a mail app with the
            // recipient filled in.
            EmailLink()
        }
    }
)
